package com.zallavia.capacitysaving;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpServer;
import com.zallavia.capacitysaving.element.CapacitySavingResponse;
import com.zallavia.capacitysaving.service.CapacitySavingService;
import com.zallavia.example.BackendExample;
import com.zallavia.stubs.StandInServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;

class CapacitySavingServiceTest {

	private static StandInServer standIn;
	private static HttpServer oddGateway;
	/**
	 * The test thread writes this field and the server's handler thread reads it, so volatile
	 * makes each write visible there. It must be set before any call for cloud 2, or getBytes in
	 * the handler fails on null.
	 */
	private static volatile String oddGatewayReply;
	private static AnnotationConfigApplicationContext context;
	private static CapacitySavingService service;

	@BeforeAll
	static void start() throws Exception {
		standIn = StandInServer.start();
		System.setProperty("azure.authority.host", standIn.url());
		// Cloud 2's gateway answers with whatever body a test sets, for replies the stand-in never gives.
		oddGateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Answers every request here with HTTP 200 and the current body, so only the body varies
		// between cases.
		oddGateway.createContext("/capacity-savings/event", exchange -> {
			byte[] body = oddGatewayReply.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		oddGateway.start();
		context = BackendExample.createContext();
		// The positional VALUES depend on the table's columns being in this order: cloud id,
		// gateway URL, then client id, secret, scope and tenant.
		String insert = "INSERT INTO api_gateway_properties VALUES (?, ?, 'client', 'secret', 'scope', 'tenant')";
		context.getBean(JdbcTemplate.class).update(insert, 1, standIn.url());
		// The server was bound to port 0 so that the system picks a free port; getAddress reports
		// the port it actually got.
		context.getBean(JdbcTemplate.class).update(insert, 2, "http://127.0.0.1:" + oddGateway.getAddress().getPort());
		service = context.getBean(CapacitySavingService.class);
	}

	@AfterAll
	static void stop() {
		context.close();
		oddGateway.stop(0);
		standIn.stop();
	}

	private static ResponseEntity<CapacitySavingResponse> send(int cloudId, String productType, String action) {
		// Only the cloud id, product type and action vary between tests. The last argument reaches
		// the gateway as its batchId header, which is why "batch batch-7" ends each accepted
		// message.
		return service.saveCapacitySavingEvents("corr-1", cloudId, "cloud-one", productType, action, "START", "WEB",
				"batch-7");
	}

	private static void assertAnswer(int status, String message, ResponseEntity<CapacitySavingResponse> response) {
		assertEquals(status, response.getStatusCode().value());
		// Assumes every answer, error answers too, carries a body; a null body fails here with a
		// NullPointerException.
		assertEquals(message, response.getBody().getMessage());
	}

	@Test
	void sendsTheEventAndReturnsTheGatewayReply() {
		ResponseEntity<CapacitySavingResponse> response = send(1, "ODB", "BACKUP");

		assertAnswer(200, "Capacity saving BACKUP accepted for cloud cloud-one, product ONEDRIVE, batch batch-7", response);
		// The status inside the XML reply is kept in the body as well as in the HTTP status.
		assertEquals(200, response.getBody().getStatus());
	}

	@Test
	void failuresBeforeTheGatewayAnswersGive500() {
		// Neither call gets a reply from a gateway. Cloud 99 has no settings row, and a null
		// productType fails inside the service, which answers with the plain 500 reason phrase.
		assertAnswer(500, "Gateway configuration missing", send(99, "ODB", "BACKUP"));
		assertAnswer(500, "Internal Server Error", send(1, null, "BACKUP"));
	}

	@Test
	void aClientErrorReplyKeepsItsStatusAndMessage() {
		assertAnswer(400, "An event needs a cloudName and an action", send(1, "ODB", null));
	}

	@Test
	void repliesThatCannotBeReadAreReportedAsErrors() {
		// The HTTP status is 200, but the body's status is 999, which is not a valid HTTP status;
		// the service answers 500 and keeps the gateway's message.
		oddGatewayReply = "<CapacitySavingResponse><status>999</status><message>odd</message></CapacitySavingResponse>";
		assertAnswer(500, "odd", send(2, "EXCHANGE", "BACKUP"));

		// Not XML at all, so the body cannot be read; the service then answers 502 with its own
		// message.
		oddGatewayReply = "accepted";
		assertAnswer(502, "Invalid response from capacity saving service", send(2, "EXCHANGE", "BACKUP"));
	}

}
