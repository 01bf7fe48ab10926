/*
 * Adds no state or behaviour: the message and status code go straight to
 * UnifiedParacloudException, which keeps the code for getStatusCode.
 */
package com.zallavia.capacitysaving.exception;

import com.zallavia.unified.client.exception.UnifiedParacloudException;

/**
 * A failed call to the capacity-saving gateway.
 */
public class CapacitySavingException extends UnifiedParacloudException {

	private static final long serialVersionUID = 1L;

	public CapacitySavingException(String message, int statusCode) {
		super(message, statusCode);
	}

}
