package com.zallavia.example;

import com.zallavia.capacitysaving.element.CapacitySavingResponse;
import com.zallavia.capacitysaving.service.CapacitySavingService;
import com.zallavia.stubs.StandInServer;
import com.zallavia.unified.client.element.BackupEvent;
import com.zallavia.unified.client.element.FolderRequestDTO;
import com.zallavia.unified.client.element.FolderResponseDTO;
import com.zallavia.unified.client.element.RestoreEventDto;
import com.zallavia.unified.client.element.RetrievalFormat;
import com.zallavia.unified.client.element.SchedulerRequestDto;
import com.zallavia.unified.client.element.SearchRequest;
import com.zallavia.unified.client.service.impl.BackupServiceImpl;
import com.zallavia.unified.client.service.impl.RestoreServiceImpl;
import com.zallavia.unified.client.service.impl.SchedulerServiceImpl;
import com.zallavia.unified.client.service.impl.SearchServiceImpl;
import com.zallavia.unified.client.token.AzureTokenGenerator;
import com.zallavia.unified.client.token.CachedTokenGenerator;

import javax.sql.DataSource;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseBuilder;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseType;

/**
 * Uses the library as a hosting back end would, against the stand-in servers in stubs/.
 */
public class BackendExample {

	/**
	 * The host's Spring context: an embedded H2 database built from schema.sql, its JdbcTemplate,
	 * and the library's beans found by scanning com.zallavia.
	 */
	public static AnnotationConfigApplicationContext createContext() {
		// A unique name gives each context its own in-memory database, so contexts built in one
		// JVM, such as a test's and main's, keep separate rows.
		DataSource dataSource = new EmbeddedDatabaseBuilder().generateUniqueName(true)
				.setType(EmbeddedDatabaseType.H2).addScript("schema.sql").build();
		AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
		// Both beans must exist before refresh, when EventHubDao's @Autowired JdbcTemplate is
		// resolved.
		context.registerBean(DataSource.class, () -> dataSource);
		context.registerBean(JdbcTemplate.class, () -> new JdbcTemplate(dataSource));
		// Scanning all of com.zallavia picks up the @Repository EventHubDao and
		// CapacitySavingService, which main and the test fetch with getBean.
		context.scan("com.zallavia");
		context.refresh();
		return context;
	}

	public static void main(String[] args) throws Exception {
		StandInServer standIn = StandInServer.start();
		String baseUrl = standIn.url();
		System.setProperty("azure.authority.host", baseUrl);
		// try-with-resources closes the context before the client calls that follow, none of which
		// use it.
		try (AnnotationConfigApplicationContext context = createContext()) {
			context.getBean(JdbcTemplate.class).update(
					"INSERT INTO api_gateway_properties VALUES (1, ?, 'example-client', 'example-secret', 'api://capacity/.default', 'example-tenant')",
					baseUrl);
			ResponseEntity<CapacitySavingResponse> saved = context.getBean(CapacitySavingService.class)
					.saveCapacitySavingEvents("corr-1", 1, "cloud-one", "ODB", "BACKUP", "START", "WEB", "batch-7");
			// Prints "capacity saving: 200 Capacity saving BACKUP accepted for cloud cloud-one,
			// product ONEDRIVE, batch batch-7", the same answer CapacitySavingServiceTest expects.
			System.out.println("capacity saving: " + saved.getBody().getStatus() + " " + saved.getBody().getMessage());
		}

		String token = new CachedTokenGenerator(new AzureTokenGenerator()).getToken("example-client", "example-secret",
				"api://unified/.default", "example-tenant");

		BackupEvent backup = new BackupEvent();
		backup.setUserName("alice");
		backup.setDeviceID("laptop-42");
		backup.setProduct("EXCHANGE");
		System.out.println("backup: " + new BackupServiceImpl().initiateBackup(token, backup, baseUrl));

		RestoreServiceImpl restoreService = new RestoreServiceImpl();
		RestoreEventDto restore = new RestoreEventDto();
		restore.setBackupId("backup-9");
		// fromString matches names ignoring case, so eml_pst gives EML_PST; an unknown name throws
		// IllegalArgumentException.
		restore.setRestoreType(RetrievalFormat.fromString("eml_pst"));
		System.out.println("restore: " + restoreService.initiateRestore(token, restore, baseUrl).getBody());
		// Prints only the first header line of the EML text, "Message-ID: <msg-123>".
		System.out.println("eml: " + restoreService.downloadEml(token, "msg-123", baseUrl).getBody().lines().findFirst().get());
		// The cloud name becomes a path segment, so the single signed URL is the base URL followed
		// by /cloud-one/msg-123.pst.
		System.out.println("pst: " + restoreService.downloadPst(token, "msg-123", baseUrl, "cloud-one").get(0).getSignedUrl());

		FolderRequestDTO folderRequest = new FolderRequestDTO();
		folderRequest.setUserName("alice");
		System.out.println("folders: " + restoreService.getMailFolders(token, folderRequest, baseUrl).stream()
				.map(FolderResponseDTO::getFolderName).toList());

		SchedulerRequestDto schedule = new SchedulerRequestDto();
		schedule.setUserName("alice");
		schedule.setScheduleTime("02:00");
		// Any result is unused here. The reply shows on the console as the "Raw Response:" line
		// that UnifiedClientTest checks for.
		new SchedulerServiceImpl().updateSchedule(token, schedule, baseUrl);

		SearchRequest search = new SearchRequest();
		search.setSearchText("report");
		// Mail hits carry a subject and file hits a file name, so this prints [Quarterly report,
		// report-2026.xlsx].
		System.out.println("search: " + new SearchServiceImpl().search(token, search, baseUrl).stream()
				.map(hit -> hit.getSubject() != null ? hit.getSubject() : hit.getFileName()).toList());
		standIn.stop();
	}

}
