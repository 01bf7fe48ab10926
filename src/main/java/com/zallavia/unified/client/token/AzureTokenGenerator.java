/*
 * Posts the client id, secret and scope as a URL-encoded form to the tenant's v2.0 token endpoint.
 * It returns the raw response body, the JSON holding access_token and expires_in, not the token
 * alone; CachedTokenGeneratorTest's fake generator returns JSON of the same shape.
 */
package com.zallavia.unified.client.token;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * Requests an access token from Azure AD with the OAuth 2 client-credentials grant. The system
 * property azure.authority.host names another authority in place of the public one.
 */
public class AzureTokenGenerator implements TokenGenerator {

	private static final String DEFAULT_AUTHORITY = "https://login.microsoftonline.com";
	private static final String TOKEN_ENDPOINT = "/{tenantId}/oauth2/v2.0/token";

	@Override
	public String generateToken(String clientId, String clientSecret, String scope, String tenantId) throws Exception {
		RestTemplate restTemplate = new RestTemplate();

		MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
		form.add("grant_type", "client_credentials");
		form.add("client_id", clientId);
		form.add("client_secret", clientSecret);
		form.add("scope", scope);

		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);

		String authority = System.getProperty("azure.authority.host", DEFAULT_AUTHORITY);
		// The trailing tenantId fills the {tenantId} placeholder. A 4xx or 5xx answer makes
		// RestTemplate throw instead of returning a body.
		return restTemplate.postForEntity(authority + TOKEN_ENDPOINT, new HttpEntity<>(form, headers), String.class,
				tenantId).getBody();
	}

}
