/*
 * Stand-in, for the tests and the example only: the servers this library talks to cannot be had
 * here, so this one plays all three of them on the JDK's HTTP server, on 127.0.0.1 and a free port:
 * - the Azure AD sign-in service's client-credentials token endpoint,
 * - the capacity-saving API gateway,
 * - the unified backup server's REST API.
 * Every answer is built from the request it gets.
 */
package com.zallavia.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class StandInServer {

	private static final String JSON = "application/json";
	private static final String TEXT = "text/plain; charset=UTF-8";
	private static final ObjectMapper MAPPER = new ObjectMapper();

	/** The mail and file items that /search looks through. */
	private static final List<Map<String, Object>> ITEMS = List.of(
			Map.of("subject", "Quarterly report", "from", "anna@example.com", "sentDate", "2026-11-02"),
			Map.of("subject", "Team lunch on Friday", "from", "ben@example.com", "sentDate", "2026-11-20"),
			Map.of("fileName", "report-2026.xlsx", "fileCompletePath", "/Documents/report-2026.xlsx", "folder", false,
					"exists", true, "size", "48213"),
			Map.of("fileName", "Photos", "fileCompletePath", "/Photos", "folder", true, "exists", true));

	private final HttpServer server;
	private final Set<String> issuedTokens = ConcurrentHashMap.newKeySet();

	private record Reply(int status, String contentType, String body) {
	}

	private StandInServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
	}

	public static StandInServer start() throws IOException {
		StandInServer standIn = new StandInServer();
		standIn.server.start();
		return standIn;
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		Reply reply;
		try {
			reply = route(exchange);
		} catch (IOException e) {
			reply = new Reply(400, TEXT, "unreadable request: " + e.getMessage());
		}
		byte[] body = reply.body().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", reply.contentType());
		exchange.sendResponseHeaders(reply.status(), body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	private Reply route(HttpExchange exchange) throws IOException {
		String method = exchange.getRequestMethod();
		String path = exchange.getRequestURI().getPath();
		String[] parts = path.split("/");
		if ("POST".equals(method) && path.endsWith("/oauth2/v2.0/token") && parts.length == 5) {
			return token(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		}
		boolean authorized = issuedTokens
				.contains(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")).replace("Bearer ", ""));
		if ("/capacity-savings/event".equals(path) && "POST".equals(method)) {
			return authorized ? capacitySavingEvent(MAPPER.readTree(exchange.getRequestBody()),
					exchange.getRequestHeaders().getFirst("batchId")) : gatewayReply(401, "Missing or unknown bearer token");
		}
		if (!authorized) {
			return new Reply(401, TEXT, "Missing or unknown bearer token");
		}
		if ("GET".equals(method) && path.startsWith("/retrieve/eml/download/") && parts.length == 5) {
			return eml(parts[4]);
		}
		if ("GET".equals(method) && path.startsWith("/retrieve/pst/download/") && parts.length == 6) {
			return pst(parts[4], parts[5]);
		}
		if (!"POST".equals(method)) {
			return new Reply(404, TEXT, "No route " + method + " " + path);
		}
		JsonNode body = MAPPER.readTree(exchange.getRequestBody());
		switch (path) {
		case "/backup":
			return backup(body);
		case "/retrieve":
			return restore(body);
		case "/retrieve/folders":
			return folders(body);
		case "/scheduler/update":
			return schedule(body);
		case "/search":
			return search(body);
		default:
			return new Reply(404, TEXT, "No route " + method + " " + path);
		}
	}

	private Reply token(String form) throws IOException {
		Map<String, String> fields = new HashMap<>();
		for (String pair : form.split("&")) {
			String[] nameValue = pair.split("=", 2);
			fields.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
					nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
		}
		// Accepts any non-empty client_id and client_secret, and ignores grant_type, scope and the
		// tenant in the path. Azure AD checks the secret against the app's registration and
		// rejects unknown tenants and unsupported grant types.
		if (fields.getOrDefault("client_id", "").isEmpty() || fields.getOrDefault("client_secret", "").isEmpty()) {
			return json(400, Map.of("error", "invalid_client", "error_description",
					"client_id and client_secret are required"));
		}
		// The token is a random UUID that only this server recognises, unlike Azure AD, which
		// issues signed JWT access tokens.
		String token = UUID.randomUUID().toString();
		issuedTokens.add(token);
		return json(200, Map.of("access_token", token, "token_type", "Bearer", "expires_in", 3600));
	}

	private Reply capacitySavingEvent(JsonNode event, String batchId) throws IOException {
		String cloudName = text(event, "cloudName");
		String action = text(event, "action");
		if (cloudName.isEmpty() || action.isEmpty()) {
			return gatewayReply(400, "An event needs a cloudName and an action");
		}
		String message = "Capacity saving " + action + " accepted for cloud " + cloudName + ", product "
				+ text(event, "productType");
		return gatewayReply(200, batchId == null ? message : message + ", batch " + batchId);
	}

	private Reply gatewayReply(int status, String message) throws IOException {
		Map<String, Object> reply = new LinkedHashMap<>();
		reply.put("status", status);
		reply.put("message", message);
		return new Reply(status, "application/xml",
				new XmlMapper().writer().withRootName("CapacitySavingResponse").writeValueAsString(reply));
	}

	private Reply backup(JsonNode event) {
		if (text(event, "userName").isEmpty()) {
			return new Reply(400, TEXT, "userName is required");
		}
		return new Reply(200, TEXT, "Backup started for user " + text(event, "userName") + " on device "
				+ text(event, "deviceID") + ", product " + text(event, "product"));
	}

	private Reply restore(JsonNode event) throws IOException {
		if (text(event, "restoreType").isEmpty()) {
			return new Reply(400, TEXT, "restoreType is required");
		}
		return new Reply(200, JSON, MAPPER.createObjectNode().put("restoreType", text(event, "restoreType"))
				.put("backupId", text(event, "backupId")).put("status", "RESTORE_STARTED").toString());
	}

	private Reply eml(String id) {
		return new Reply(200, "message/rfc822", "Message-ID: <" + id + ">\r\nFrom: archive@example.com\r\n"
				+ "To: user@example.com\r\nSubject: Restored message " + id + "\r\nDate: "
				+ DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now()) + "\r\nMIME-Version: 1.0\r\n"
				+ "Content-Type: text/plain; charset=UTF-8\r\n\r\nThis message was restored from backup.\r\n");
	}

	private Reply pst(String cloudName, String id) throws IOException {
		return json(200, List.of(Map.of("fileName", id + ".pst", "signedUrl", url() + "/" + cloudName + "/" + id + ".pst")));
	}

	private Reply folders(JsonNode request) throws IOException {
		String userName = text(request, "userName");
		List<Map<String, String>> folders = new ArrayList<>();
		for (String folderName : List.of("Inbox", "Sent Items", "Deleted Items")) {
			folders.add(Map.of("folderId", userName + "/" + folderName, "folderName", folderName));
		}
		return json(200, folders);
	}

	private Reply schedule(JsonNode request) {
		return new Reply(200, TEXT, "Schedule for user " + text(request, "userName") + " set to "
				+ text(request, "scheduleTime"));
	}

	private Reply search(JsonNode request) throws IOException {
		String searchText = text(request, "searchText");
		List<Map<String, Object>> hits = new ArrayList<>();
		for (Map<String, Object> item : ITEMS) {
			if (String.valueOf(item.getOrDefault("subject", item.get("fileName"))).contains(searchText)) {
				hits.add(new LinkedHashMap<>(item));
			}
		}
		hits.forEach(hit -> hit.put("totalRecords", hits.size()));
		return json(200, hits);
	}

	/** A field's text, empty where the field is missing or null. */
	private static String text(JsonNode node, String field) {
		return node.path(field).asText("");
	}

	private Reply json(int status, Object body) throws IOException {
		return new Reply(status, JSON, MAPPER.writeValueAsString(body));
	}

}
