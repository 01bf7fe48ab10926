package com.zallavia.unified.client.token;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.zallavia.unified.client.util.TokenCache;

/**
 * Wraps a TokenGenerator and reuses its token until the cache reports it expired. One cache serves
 * every argument set, so a token made for one client or scope is returned for others.
 */
public class CachedTokenGenerator {

    private final TokenGenerator tokenGenerator;
    private final TokenCache tokenCache;

    public CachedTokenGenerator(TokenGenerator tokenGenerator) {
        this.tokenGenerator = tokenGenerator;
        this.tokenCache = new TokenCache();
    }

    /**
     * Retrieves a cached token if available and not expired. Otherwise, generates
     * a new token.
     *
     * @param clientId     The client ID.
     * @param clientSecret The client secret.
     * @param scope        The scope of the token.
     * @param tenantId     The tenant ID.
     * @return The cached or newly generated token.
     * @throws Exception If token generation or retrieval fails.
     */
    public String getToken(String clientId, String clientSecret, String scope, String tenantId) throws Exception {
        // The check and the refresh are not synchronized, so parallel callers may each fetch a new
        // token.
        if (tokenCache.getToken() == null || tokenCache.isTokenExpired()) {
            System.out.println("Generating a new token...");
            // The response must be JSON holding both access_token and expires_in.
            String tokenResponse = tokenGenerator.generateToken(clientId, clientSecret, scope, tenantId);
            String token = extractTokenFromResponse(tokenResponse);
            // expires_in is read as seconds, e.g. 3600 for a one-hour token.
            long expiresIn = extractExpiresInFromResponse(tokenResponse);

            // The expiry is stored with the token, and the cache uses it to decide when a refresh
            // is needed.
            tokenCache.setToken(token, expiresIn); // Store the new token and its expiration
        } else {
            System.out.println("Using cached token.");
        }

        return tokenCache.getToken();
    }

    /**
     * Extracts the token from the token response.
     *
     * @param tokenResponse The response containing the token information.
     * @return The extracted token.
     */
    private String extractTokenFromResponse(String tokenResponse) {
        try {
            ObjectMapper mapper = new ObjectMapper();
            JsonNode responseNode = mapper.readTree(tokenResponse);
            // If the field is missing, get returns null and the resulting exception is wrapped
            // below.
            return responseNode.get("access_token").asText();
        } catch (Exception e) {
            throw new RuntimeException("Failed to extract token: " + e.getMessage(), e);
        }
    }

    /**
     * Extracts the expiration time in seconds from the token response.
     *
     * @param tokenResponse The response containing the token information.
     * @return The token expiration time in seconds.
     */
    private long extractExpiresInFromResponse(String tokenResponse) {
        try {
            ObjectMapper mapper = new ObjectMapper();
            JsonNode responseNode = mapper.readTree(tokenResponse);
            // If the field is missing, the null is wrapped as a RuntimeException; a non-numeric
            // value gives 0, so the token is treated as already expiring.
            return responseNode.get("expires_in").asLong();
        } catch (Exception e) {
            throw new RuntimeException("Failed to extract token expiration: " + e.getMessage(), e);
        }
    }
}
