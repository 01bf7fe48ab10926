/*
 * Sends a search request as a JSON POST and returns the matches as a list. The request is
 * serialized with Jackson, and RestTemplate's message converters map the reply array to
 * SearchResponse objects.
 */
package com.zallavia.unified.client.service.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.zallavia.unified.client.element.SearchRequest;
import com.zallavia.unified.client.element.SearchResponse;
import com.zallavia.unified.client.service.SearchService;

import java.util.Arrays;
import java.util.List;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

public class SearchServiceImpl implements SearchService {

	private static final String SEARCH_ENDPOINT = "/search";

	@Override
	public List<SearchResponse> search(String accessToken, SearchRequest searchRequestDTO, String baseUrl)
			throws Exception {

		RestTemplate restTemplate = new RestTemplate();
		ObjectMapper mapper = new ObjectMapper();
		String requestPayload = mapper.writeValueAsString(searchRequestDTO);

		HttpHeaders httpHeaders = new HttpHeaders();
		httpHeaders.setContentType(MediaType.APPLICATION_JSON);
		// Pass token as a bearer token based on your use case
		httpHeaders.setBearerAuth(accessToken);

		HttpEntity<String> httpRequestEntity = new HttpEntity<String>(requestPayload, httpHeaders);

		// Reading into SearchResponse[] lets RestTemplate's JSON converter map a top-level array
		// without generic type information.
		ResponseEntity<SearchResponse[]> responseEntity = restTemplate.postForEntity(baseUrl + SEARCH_ENDPOINT,
				httpRequestEntity, SearchResponse[].class);

		// The result is a fixed-size list backed by the array, so adding or removing entries
		// throws UnsupportedOperationException.
		return Arrays.asList(responseEntity.getBody());
	}

}
