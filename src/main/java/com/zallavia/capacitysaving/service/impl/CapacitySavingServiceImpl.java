/*
 * Sends a capacity-saving event to a remote gateway and turns its reply into a response entity.
 * The public method looks up the cloud's gateway settings through the DAO, gets a bearer token,
 * normalizes the product type and builds the event. It then hands the event to the HTTP helper,
 * which posts it as JSON, and reads the reply body back as XML. Caught failures end in a
 * CapacitySavingResponse built by errorResponse rather than a thrown exception.
 */
package com.zallavia.capacitysaving.service.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;
import com.zallavia.capacitysaving.element.CapacitySavingEvent;
import com.zallavia.capacitysaving.element.CapacitySavingResponse;
import com.zallavia.capacitysaving.exception.CapacitySavingException;
import com.zallavia.capacitysaving.service.CapacitySavingService;
import com.zallavia.paracloud.constant.CloudConfigConstant;
import com.zallavia.pcbd.dao.EventHubDao;
import com.zallavia.pcbd.domain.ApiGateWayProperties;
import com.zallavia.unified.client.exception.UnifiedParacloudException;
import com.zallavia.unified.client.token.AzureTokenGenerator;
import com.zallavia.unified.client.token.CachedTokenGenerator;

import io.micrometer.common.util.StringUtils;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.RestTemplate;

@Service
public class CapacitySavingServiceImpl implements CapacitySavingService {

	private static final Logger logger = LogManager.getLogger(CapacitySavingServiceImpl.class);

	/**
	 * Appended verbatim to the gateway base URL, so a base URL with a trailing slash yields a
	 * double slash.
	 */
	private static final String CP_BACKUP_ENDPOINT = "/capacity-savings/event";

	/**
	 * A null result for the cloud id stops the flow with a 500 before any token or HTTP work.
	 */
	@Autowired
	EventHubDao eventHubDao;

	@Override
	public ResponseEntity<CapacitySavingResponse> saveCapacitySavingEvents(String correlationId, int cloudId,
			String cloudName, String productType, String action, String control, String clientType, String batchId) {

		logger.info("saveCapacitySavingEvents started cloudId={} cloudName={} productType={} correlationId={}", cloudId,
				cloudName, productType, correlationId);

		try {
			// Resolve API Gateway properties
			ApiGateWayProperties apiProps = eventHubDao.getApiGateWayProperties(cloudId);
			if (apiProps == null) {
				logger.error("API Gateway properties missing for cloudId={}", cloudId);
				return errorResponse(HttpStatus.INTERNAL_SERVER_ERROR.value(), "Gateway configuration missing");
			}

			// Generate bearer token
			CachedTokenGenerator tokenGenerator = new CachedTokenGenerator(new AzureTokenGenerator());
			String token = tokenGenerator.getToken(apiProps.getClientId(), apiProps.getClientSecret(),
					apiProps.getScope(), apiProps.getTenantId());

			// Normalize product type
			if ("ODB".equalsIgnoreCase(productType)) {
				// The match ignores case, so "odb" also becomes ONEDRIVE.
				productType = "ONEDRIVE";
			}
			// A null productType passes the check above but fails here, and the outer catch turns
			// that into a 500.
			productType = productType.toUpperCase();

			// Build request DTO
			CapacitySavingEvent capacitySavingEventDto = buildCapacitySavingBackupEvent(cloudId, cloudName, productType,
					action, control, CloudConfigConstant.propertyValueDBZallaVia);

			// Call CapacitySavings API WITH clientType header
			logger.info("Initiating capacity saving backup correlationId={}", correlationId);

			// A 4xx reply comes back as an ordinary entity holding the error body, so it is parsed
			// below like a success.
			ResponseEntity<String> capacitySavingResponse = initiateCapacitySavingBackup(token, capacitySavingEventDto,
					apiProps.getGateWayUrl(), correlationId, clientType, batchId);

			// Convert XML → CapacitySavingResponse and return directly
			try {

				// The request went out as JSON but the reply is read as XML; a body that won't
				// parse ends in the 502 below.
				XmlMapper xmlMapper = new XmlMapper();

				CapacitySavingResponse capacityResponse = xmlMapper
						.readValue(capacitySavingResponse.getBody(), CapacitySavingResponse.class);

				// The returned HTTP status comes from the status field inside the reply body, not
				// from the gateway's HTTP status: a body status of 404 gives 404, while 999
				// resolves to null and falls back to 500.
				HttpStatus httpStatus = HttpStatus.resolve(capacityResponse.getStatus());

				if (httpStatus == null) {
					httpStatus = HttpStatus.INTERNAL_SERVER_ERROR;
				}

				return ResponseEntity.status(httpStatus).body(capacityResponse);

			} catch (Exception parseEx) {

				logger.error("Failed to parse capacity saving XML response correlationId={}", correlationId, parseEx);

				return errorResponse(HttpStatus.BAD_GATEWAY.value(), "Invalid response from capacity saving service");
			}

		} catch (Exception e) {

			// Reached by token failures, a null product type or the exception rethrown by the HTTP
			// helper; all map to a generic 500.
			logger.error("Unhandled exception in exception in updateCapacitySavingEvents, correlationId={}",
					correlationId, e);

			return errorResponse(HttpStatus.INTERNAL_SERVER_ERROR.value(), "Internal Server Error");
		}
	}

	/**
	 * A 4xx error becomes a response with that status and error body. Any other failure, including
	 * a 5xx, is logged and rethrown as CapacitySavingException with status 500.
	 */
	private ResponseEntity<String> initiateCapacitySavingBackup(String token, CapacitySavingEvent requestDTO,
			String baseUrl, String correlationId, String clientType, String batchId)
			throws UnifiedParacloudException {

		RestTemplate restTemplate = new RestTemplate();
		ObjectMapper mapper = new ObjectMapper();

		HttpHeaders headers = new HttpHeaders();

		try {
			String payload = mapper.writeValueAsString(requestDTO);

			// Add tracking headers
			headers.set("correlationId", correlationId);
			headers.set("clientType", clientType);
			// batchId is sent only when it is non-null and non-empty, while correlationId and
			// clientType are always set.
			if (StringUtils.isNotEmpty(batchId))
				headers.set("batchId", batchId);
			headers.setContentType(MediaType.APPLICATION_JSON);
			headers.setBearerAuth(token);

			HttpEntity<String> request = new HttpEntity<>(payload, headers);

			logger.info("Calling CapacitySaving API cloudId={} correlationId={}", requestDTO.getCloudId(),
					correlationId);

			return restTemplate.postForEntity(baseUrl + CP_BACKUP_ENDPOINT, request, String.class);

		} catch (HttpClientErrorException e) {

			logger.error("CapacitySaving backup initiation failed, API returned error: status={}, body={}",
					e.getStatusCode(), e.getResponseBodyAsString());
			return ResponseEntity.status(e.getStatusCode()).body(e.getResponseBodyAsString());

		} catch (Exception e) {
			logger.error("Unexpected error in CapacitySaving backup flow", e);
			throw new CapacitySavingException("Unexpected error occurred while triggering CapacitySaving backup",
					HttpStatus.INTERNAL_SERVER_ERROR.value());
		}
	}

	/**
	 * Copies each argument into the event one-to-one; the caller passes a configured constant as
	 * hostName.
	 */
	private CapacitySavingEvent buildCapacitySavingBackupEvent(int cloudId, String cloudName, String productType,
			String action, String control, String hostName) {
		CapacitySavingEvent event = new CapacitySavingEvent();
		event.setCloudId(cloudId);
		event.setCloudName(cloudName);
		event.setProductType(productType);
		event.setAction(action);
		event.setControl(control);
		event.setHostName(hostName);

		return event;
	}

	/**
	 * The same code goes into the HTTP status and the body's status field, so errorResponse(502,
	 * msg) returns HTTP 502 with 502 in the body.
	 */
	private ResponseEntity<CapacitySavingResponse> errorResponse(int status, String message) {

		CapacitySavingResponse resp = new CapacitySavingResponse();
		resp.setStatus(status);
		resp.setMessage(message);

		return ResponseEntity.status(status).body(resp);
	}

}
