/*
 * Contract for pushing a schedule update to a remote service under a bearer token.
 */
package com.zallavia.unified.client.service;

import com.zallavia.unified.client.element.SchedulerRequestDto;

public interface SchedulerService {

	void updateSchedule(String accessToken, SchedulerRequestDto schedulerRequestDTO, String baseUrl) throws Exception;

}
