/*
 * Posts a schedule update as JSON to the remote scheduler endpoint under a bearer token and prints
 * the raw reply to standard output. Unlike the other service classes here, it builds one client
 * and one mapper in the constructor and reuses them for every call on the instance.
 */
package com.zallavia.unified.client.service.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.zallavia.unified.client.element.SchedulerRequestDto;
import com.zallavia.unified.client.service.SchedulerService;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

public class SchedulerServiceImpl implements SchedulerService {
	private static final String SCHEDULER_ENDPOINT = "/scheduler/update";
	private final RestTemplate restTemplate;
	private final ObjectMapper mapper;

	public SchedulerServiceImpl() {
		this.restTemplate = new RestTemplate();
		this.mapper = new ObjectMapper();
	}

	@Override
	public void updateSchedule(String accessToken, SchedulerRequestDto schedulerRequestDTO, String baseUrl)
			throws Exception {
		String endpoint = baseUrl + SCHEDULER_ENDPOINT;
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		headers.setBearerAuth(accessToken);
		String requestPayload = mapper.writeValueAsString(schedulerRequestDTO);
		HttpEntity<String> request = new HttpEntity<>(requestPayload, headers);
		// Nothing is returned, so a caller learns of failure only through the exception the
		// default error handler throws on a 4xx or 5xx reply.
		ResponseEntity<String> response = restTemplate.postForEntity(endpoint, request, String.class);

		System.out.println("Raw Response: " + response.getBody());
	}

}
