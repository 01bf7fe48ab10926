package com.zallavia.unified.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zallavia.stubs.StandInServer;
import com.zallavia.unified.client.element.BackupEvent;
import com.zallavia.unified.client.element.FileElement;
import com.zallavia.unified.client.element.FolderRequestDTO;
import com.zallavia.unified.client.element.FolderResponseDTO;
import com.zallavia.unified.client.element.PstBatchDetailElement;
import com.zallavia.unified.client.element.RestoreEventDto;
import com.zallavia.unified.client.element.RetrievalFormat;
import com.zallavia.unified.client.element.SchedulerRequestDto;
import com.zallavia.unified.client.element.SearchRequest;
import com.zallavia.unified.client.element.SearchResponse;
import com.zallavia.unified.client.element.SignedUrlDTO;
import com.zallavia.unified.client.service.impl.BackupServiceImpl;
import com.zallavia.unified.client.service.impl.RestoreServiceImpl;
import com.zallavia.unified.client.service.impl.SchedulerServiceImpl;
import com.zallavia.unified.client.service.impl.SearchServiceImpl;
import com.zallavia.unified.client.token.AzureTokenGenerator;
import com.zallavia.unified.client.token.CachedTokenGenerator;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.HttpClientErrorException;

class UnifiedClientTest {

	private static StandInServer standIn;
	private static String baseUrl;
	private static String token;
	/**
	 * An instance field, so under JUnit's default per-method lifecycle each test gets a fresh
	 * RestoreServiceImpl.
	 */
	private final RestoreServiceImpl restoreService = new RestoreServiceImpl();

	@BeforeAll
	static void start() throws Exception {
		standIn = StandInServer.start();
		baseUrl = standIn.url();
		// Must come before the token fetch below; otherwise that request would go to the public
		// authority.
		System.setProperty("azure.authority.host", baseUrl);
		token = new CachedTokenGenerator(new AzureTokenGenerator()).getToken("client", "secret", "scope", "tenant");
	}

	@AfterAll
	static void stop() {
		standIn.stop();
	}

	private static BackupEvent backupEvent(String userName) {
		BackupEvent event = new BackupEvent();
		event.setUserName(userName);
		event.setDeviceID("laptop-42");
		event.setProduct("EXCHANGE");
		return event;
	}

	private static List<SearchResponse> search(String searchText) throws Exception {
		SearchRequest request = new SearchRequest();
		request.setUserName("alice");
		request.setSearchText(searchText);
		return new SearchServiceImpl().search(token, request, baseUrl);
	}

	@Test
	void startsABackup() throws Exception {
		assertEquals("Backup started for user alice on device laptop-42, product EXCHANGE",
				new BackupServiceImpl().initiateBackup(token, backupEvent("alice"), baseUrl));
	}

	@Test
	void startsARestore() throws Exception {
		RestoreEventDto restore = new RestoreEventDto();
		restore.setBackupId("backup-9");
		restore.setRestoreType(RetrievalFormat.FOLDER_PST);
		FileElement file = new FileElement();
		file.setFileCompletePath("/Inbox");
		file.setFolder(true);
		restore.setFileElement(file);
		PstBatchDetailElement batch = new PstBatchDetailElement();
		batch.setBackupId("backup-9");
		batch.setDeviceUUID("device-1");
		restore.setPstBatchDetailElements(List.of(batch));

		ResponseEntity<String> response = restoreService.initiateRestore(token, restore, baseUrl);

		assertEquals(200, response.getStatusCode().value());
		// The body is also the assertion message, so a failure shows the whole reply.
		assertTrue(response.getBody().contains("\"restoreType\":\"FOLDER_PST\""), response.getBody());
		assertTrue(response.getBody().contains("\"backupId\":\"backup-9\""), response.getBody());
	}

	@Test
	void downloadsAMailAsEml() throws Exception {
		// EML header lines end in CRLF, so the check includes the \r\n after the id.
		assertTrue(restoreService.downloadEml(token, "msg-1", baseUrl).getBody().startsWith("Message-ID: <msg-1>\r\n"));
	}

	@Test
	void downloadsAPst() throws Exception {
		List<SignedUrlDTO> urls = restoreService.downloadPst(token, "msg-1", baseUrl, "cloud-one");

		assertEquals(1, urls.size());
		assertEquals("msg-1.pst", urls.get(0).getFileName());
		// The URL is the base URL, the cloud name and the file name msg-1.pst joined by slashes.
		assertEquals(baseUrl + "/cloud-one/msg-1.pst", urls.get(0).getSignedUrl());
	}

	@Test
	void listsTheMailFolders() throws Exception {
		FolderRequestDTO request = new FolderRequestDTO();
		request.setUserName("alice");

		List<FolderResponseDTO> folders = restoreService.getMailFolders(token, request, baseUrl);

		assertEquals(List.of("Inbox", "Sent Items", "Deleted Items"),
				folders.stream().map(FolderResponseDTO::getFolderName).toList());
		assertEquals("alice/Inbox", folders.get(0).getFolderId());
	}

	@Test
	void updatesASchedule() throws Exception {
		SchedulerRequestDto request = new SchedulerRequestDto();
		request.setUserName("alice");
		request.setScheduleTime("02:00");
		// System.out is swapped for a buffer around the call and restored in finally, so a failing
		// call cannot leave later tests printing into the buffer.
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			new SchedulerServiceImpl().updateSchedule(token, request, baseUrl);
		} finally {
			System.setOut(console);
		}
		// trim drops any trailing line separator from the printed output.
		assertEquals("Raw Response: Schedule for user alice set to 02:00", printed.toString().trim());
	}

	@Test
	void searchesMailAndFiles() throws Exception {
		List<SearchResponse> hits = search("report");

		assertEquals(2, hits.size());
		assertEquals("Quarterly report", hits.get(0).getSubject());
		SearchResponse file = hits.get(1);
		assertEquals("report-2026.xlsx", file.getFileName());
		assertTrue(file.isExists());
		// totalRecords is the hit count written into every hit, here 2.
		assertEquals(2, file.getTotalRecords());
		// "Photos" matches only the folder item, whose folder flag is true.
		assertTrue(search("Photos").get(0).isFolder());
		// No match gives an empty list, not null.
		assertEquals(List.of(), search("no such text"));
	}

	@Test
	void anErrorStatusReachesTheCaller() {
		// The 400 reaches the test as Spring's HttpClientErrorException, not wrapped in the
		// library's own exception.
		HttpClientErrorException error = assertThrows(HttpClientErrorException.class,
				() -> new BackupServiceImpl().initiateBackup(token, backupEvent(null), baseUrl));
		assertEquals(400, error.getStatusCode().value());
	}

	@Test
	void retrievalFormatIsFoundByNameIgnoringCase() {
		// Matching ignores case, and the error message for an unknown name repeats the input as it
		// was given.
		assertEquals(RetrievalFormat.EML_PST, RetrievalFormat.fromString("Eml_Pst"));
		assertEquals("Invalid retrieval format: zip",
				assertThrows(IllegalArgumentException.class, () -> RetrievalFormat.fromString("zip")).getMessage());
	}

}
