/*
 * Declares one operation that sends a cloud's capacity-saving event and returns an HTTP response
 * entity with a CapacitySavingResponse body.
 */
package com.zallavia.capacitysaving.service;

import com.zallavia.capacitysaving.element.CapacitySavingResponse;

import org.springframework.http.ResponseEntity;

public interface CapacitySavingService {
	
	ResponseEntity<CapacitySavingResponse> saveCapacitySavingEvents(String correlationId, int cloudId, String cloudName, String productType,String action,String control, String clientType, String batchId);

}
