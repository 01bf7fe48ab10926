package com.zallavia.unified.client.exception;

/**
 * A failed call to a back-end service, with the status code to report for it.
 */
public class UnifiedParacloudException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * This is final, so the reported status stays as constructed.
	 */
	private final int statusCode;

	public UnifiedParacloudException(String message, int statusCode) {
		super(message);
		this.statusCode = statusCode;
	}

	public int getStatusCode() {
		return statusCode;
	}

}
