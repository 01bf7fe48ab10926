/*
 * Calls the remote retrieve API for four restore tasks, building a fresh RestTemplate and
 * bearer-token headers on each call. Restore and folder listing POST a Jackson-serialized body.
 * The EML and PST downloads are GETs whose paths come from URI templates.
 */
package com.zallavia.unified.client.service.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.zallavia.unified.client.element.FolderRequestDTO;
import com.zallavia.unified.client.element.FolderResponseDTO;
import com.zallavia.unified.client.element.RestoreEventDto;
import com.zallavia.unified.client.element.SignedUrlDTO;
import com.zallavia.unified.client.service.RestoreService;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

public class RestoreServiceImpl implements RestoreService {

	private static final String RESTORE_ENDPOINT = "/retrieve";
	/**
	 * The {id} placeholder is filled by position from the extra argument to exchange, so messageId
	 * m7 gives the path /retrieve/eml/download/m7 after baseUrl.
	 */
	private static final String DOWNLOAD_EML_ENDPOINT = "/retrieve/eml/download/{id}";
	/**
	 * Both placeholders are filled by name from the map built in downloadPst, so that map's keys
	 * must stay cloudName and id.
	 */
	private static final String DOWNLOAD_PST_ENDPOINT = "/retrieve/pst/download/{cloudName}/{id}";
	private static final String GET_FOLDER_ENDPOINT = "/retrieve/folders";

	@Override
	public ResponseEntity<String> initiateRestore(String accessToken, RestoreEventDto restoreRequestDTO, String baseUrl)
			throws Exception {

		RestTemplate restTemplate = new RestTemplate();
		ObjectMapper mapper = new ObjectMapper();
		String requestPayload = mapper.writeValueAsString(restoreRequestDTO);

		HttpHeaders httpHeaders = new HttpHeaders();
		httpHeaders.setContentType(MediaType.APPLICATION_JSON);
		// Pass token as a bearer token based on your use case
		httpHeaders.setBearerAuth(accessToken);

		HttpEntity<String> httpRequestEntity = new HttpEntity<String>(requestPayload, httpHeaders);

		// The whole ResponseEntity is returned, so callers also see status and headers; 4xx and
		// 5xx replies throw first under the default error handler.
		return restTemplate.postForEntity(baseUrl + RESTORE_ENDPOINT, httpRequestEntity, String.class);
	}

	@Override
	public ResponseEntity<String> downloadEml(String accessToken, String messageId, String baseUrl) throws Exception {

		RestTemplate restTemplate = new RestTemplate();
		HttpHeaders httpHeaders = new HttpHeaders();
		httpHeaders.setBearerAuth(accessToken);
		HttpEntity<String> entity = new HttpEntity<>(httpHeaders);

		return restTemplate.exchange(baseUrl + DOWNLOAD_EML_ENDPOINT, HttpMethod.GET, entity, String.class,
				messageId);
	}

	@Override
	public List<SignedUrlDTO> downloadPst(String accessToken, String messageId, String baseUrl, String cloudName)
			throws Exception {

		RestTemplate restTemplate = new RestTemplate();
		HttpHeaders httpHeaders = new HttpHeaders();
		httpHeaders.setContentType(MediaType.APPLICATION_JSON);
		httpHeaders.setBearerAuth(accessToken);

		HttpEntity<String> httpRequestEntity = new HttpEntity<String>(httpHeaders);

		// These are named variables: cloudName c1 and id m7 give /retrieve/pst/download/c1/m7
		// after baseUrl, and a placeholder with no matching key makes expansion fail.
		Map<String, String> uriVariables = new HashMap<>();

		uriVariables.put("cloudName", cloudName);
		uriVariables.put("id", messageId);

		ResponseEntity<SignedUrlDTO[]> responseEntity = restTemplate.exchange(baseUrl + DOWNLOAD_PST_ENDPOINT,
				HttpMethod.GET, httpRequestEntity, SignedUrlDTO[].class, uriVariables);

		// Arrays.asList gives a fixed-size list backed by the array, so callers cannot add or
		// remove entries.
		return Arrays.asList(responseEntity.getBody());
	}

	@Override
	public List<FolderResponseDTO> getMailFolders(String accessToken, FolderRequestDTO folderRequestDTO, String baseUrl)
			throws Exception {
		RestTemplate restTemplate = new RestTemplate();
		ObjectMapper mapper = new ObjectMapper();
		String requestPayload = mapper.writeValueAsString(folderRequestDTO);

		HttpHeaders httpHeaders = new HttpHeaders();
		httpHeaders.setContentType(MediaType.APPLICATION_JSON);
		httpHeaders.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
		// Pass token as a bearer token based on your use case
		httpHeaders.setBearerAuth(accessToken);

		HttpEntity<String> httpRequestEntity = new HttpEntity<String>(requestPayload, httpHeaders);

		ResponseEntity<String> getFolderResponse = restTemplate
				.postForEntity(baseUrl + GET_FOLDER_ENDPOINT, httpRequestEntity, String.class);

		// The reply is parsed only for a 2xx status with a body. Since the default error handler
		// already throws on 4xx and 5xx, the else branch is reached for other statuses or an empty
		// body.
		if (getFolderResponse.getStatusCodeValue() >= 200 && getFolderResponse.getStatusCodeValue() < 300
				&& getFolderResponse.getBody() != null) {
			// The anonymous TypeReference keeps the List element type, so Jackson builds
			// FolderResponseDTO objects rather than maps.
			return mapper.readValue(getFolderResponse.getBody(), new TypeReference<List<FolderResponseDTO>>() {
			});
		} else {
			return Collections.emptyList();
		}
	}

}
