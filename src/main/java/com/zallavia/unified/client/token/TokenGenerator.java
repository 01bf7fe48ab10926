package com.zallavia.unified.client.token;

/**
 * Supplies the raw token response that CachedTokenGenerator parses for access_token and
 * expires_in.
 */
public interface TokenGenerator {
	 /**
     * Generates a token using the provided client ID, client secret, scope and tenant ID.
     *
     * @param clientId The client ID used for authentication.
     * @param clientSecret The client secret used for authentication.
     * @param scope The scope of the token to be generated.
     * @param tenantId The tenant ID used for authentication.
     * @return A token response as a String.
     * @throws Exception If any error occurs during token generation.
     */
	String generateToken(String clientId, String clientSecret, String scope, String tenantId) throws Exception;
}
