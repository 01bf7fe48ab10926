/*
 * Contract for the restore-side calls against a remote service: starting a restore, fetching one
 * message as EML, getting PST download links for a cloud and message, and listing mail folders.
 * Each call takes a bearer token and the service base URL.
 */
package com.zallavia.unified.client.service;

import com.zallavia.unified.client.element.FolderRequestDTO;
import com.zallavia.unified.client.element.FolderResponseDTO;
import com.zallavia.unified.client.element.RestoreEventDto;
import com.zallavia.unified.client.element.SignedUrlDTO;

import java.util.List;

import org.springframework.http.ResponseEntity;

public interface RestoreService {
	
	ResponseEntity<String> initiateRestore(String accessToken, RestoreEventDto restoreRequestDTO, String baseUrl) throws Exception;
	
	ResponseEntity<String> downloadEml(String accessToken, String messageId, String baseUrl) throws Exception;
	
	List<SignedUrlDTO> downloadPst(String accessToken, String messageId, String baseUrl, String cloudName)  throws Exception;
	
	List<FolderResponseDTO> getMailFolders(String accessToken,FolderRequestDTO folderRequestDTO, String baseUrl) throws Exception;

}
