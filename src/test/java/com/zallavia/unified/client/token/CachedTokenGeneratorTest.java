package com.zallavia.unified.client.token;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.zallavia.stubs.StandInServer;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CachedTokenGeneratorTest {

	private static StandInServer standIn;

	@BeforeAll
	static void start() throws Exception {
		standIn = StandInServer.start();
		System.setProperty("azure.authority.host", standIn.url());
	}

	@AfterAll
	static void stop() {
		standIn.stop();
	}

	@Test
	void fetchesATokenAndGivesItAgainWhileValid() throws Exception {
		CachedTokenGenerator generator = new CachedTokenGenerator(new AzureTokenGenerator());
		String token = generator.getToken("client", "secret", "scope", "tenant");

		assertEquals(token, generator.getToken("client", "secret", "scope", "tenant"));
		assertNotEquals(token, new CachedTokenGenerator(new AzureTokenGenerator()).getToken("client", "secret", "scope",
				"tenant"));
	}

	@Test
	void fetchesANewTokenWhenExpiresInWasZero() throws Exception {
		AtomicInteger fetched = new AtomicInteger();
		// Each call returns a new numbered token, so the token's value shows how many fetches have
		// happened.
		CachedTokenGenerator generator = new CachedTokenGenerator((clientId, clientSecret, scope,
				tenantId) -> "{\"access_token\":\"token-" + fetched.incrementAndGet() + "\",\"expires_in\":0}");

		assertEquals("token-1", generator.getToken("client", "secret", "scope", "tenant"));
		// A token with expires_in 0 is expired as soon as it is stored, so the second getToken
		// fetches again and gets token-2.
		assertEquals("token-2", generator.getToken("client", "secret", "scope", "tenant"));
	}

}
