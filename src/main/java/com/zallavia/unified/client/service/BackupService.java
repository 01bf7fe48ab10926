/*
 * Contract for starting a backup on a remote service with a bearer token.
 */
package com.zallavia.unified.client.service;

import com.zallavia.unified.client.element.BackupEvent;

public interface BackupService {
	
	String initiateBackup(String accessToken, BackupEvent backupRequestDTO,  String baseUrl) throws Exception;

}
