/*
 * Before any setToken the deadline is 0, so the token counts as expired. An expiresInSeconds of 0
 * also expires at once, because the check uses >=.
 */
package com.zallavia.unified.client.util;

/**
 * Holds one token and the time it expires.
 */
public class TokenCache {

	private String token;
	private long expiresAtMillis;

	public String getToken() {
		return token;
	}

	public void setToken(String token, long expiresInSeconds) {
		this.token = token;
		this.expiresAtMillis = System.currentTimeMillis() + expiresInSeconds * 1000;
	}

	public boolean isTokenExpired() {
		return System.currentTimeMillis() >= expiresAtMillis;
	}

}
