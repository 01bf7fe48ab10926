/*
 * Contract for running a search on a remote service and getting the matches back as a list.
 */
package com.zallavia.unified.client.service;

import com.zallavia.unified.client.element.SearchRequest;
import com.zallavia.unified.client.element.SearchResponse;

import java.util.List;

public interface SearchService {

	List<SearchResponse> search(String accessToken, SearchRequest searchRequestDTO, String baseUrl) throws Exception;

}
