/*
 * Sends a backup request as a JSON POST to the remote backup endpoint and returns the reply body
 * as plain text. The request object is serialized with Jackson, so its fields decide the JSON the
 * server receives.
 */
package com.zallavia.unified.client.service.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.zallavia.unified.client.element.BackupEvent;
import com.zallavia.unified.client.service.BackupService;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

public class BackupServiceImpl implements BackupService {

	private static final String BACKUP_ENDPOINT = "/backup";

	@Override
	public String initiateBackup(String accessToken, BackupEvent backupRequestDTO, String baseUrl) throws Exception {

		// A new client and mapper are built on every call, so no state is kept between calls.
		RestTemplate restTemplate = new RestTemplate();
		ObjectMapper mapper = new ObjectMapper();
		String requestPayload = mapper.writeValueAsString(backupRequestDTO);

		HttpHeaders httpHeaders = new HttpHeaders();
		httpHeaders.setContentType(MediaType.APPLICATION_JSON);
		// Pass token as a bearer token based on your use case
		httpHeaders.setBearerAuth(accessToken);

		HttpEntity<String> httpRequestEntity = new HttpEntity<String>(requestPayload, httpHeaders);

		// The URL is built by plain concatenation, so a baseUrl ending in '/' gives a double slash
		// before backup. With RestTemplate's default error handler, a 4xx or 5xx reply throws
		// instead of returning.
		ResponseEntity<String> backupResponse = restTemplate.postForEntity(baseUrl + BACKUP_ENDPOINT, httpRequestEntity,
				String.class);

		return backupResponse.getBody();
	}

}
