/*
 * Reads one cloud's gateway address and client credentials from api_gateway_properties through the
 * injected JdbcTemplate.
 */
package com.zallavia.pcbd.dao;

import com.zallavia.pcbd.domain.ApiGateWayProperties;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository
public class EventHubDao {

	private static final String API_GATEWAY_PROPERTIES_QUERY = "SELECT gate_way_url, client_id, client_secret, scope, tenant_id "
			+ "FROM api_gateway_properties WHERE cloud_id = ?";

	@Autowired
	JdbcTemplate jdbcTemplate;

	/**
	 * Returns the cloud's gateway settings, or null when the cloud has none.
	 */
	public ApiGateWayProperties getApiGateWayProperties(int cloudId) {
		// BeanPropertyRowMapper pairs each snake_case column with the matching setter, so
		// gate_way_url fills gateWayUrl.
		List<ApiGateWayProperties> rows = jdbcTemplate.query(API_GATEWAY_PROPERTIES_QUERY,
				new BeanPropertyRowMapper<>(ApiGateWayProperties.class), cloudId);
		// When there is no row the result is null, not an exception; when there are several rows,
		// the first one returned is used.
		return rows.isEmpty() ? null : rows.get(0);
	}

}
