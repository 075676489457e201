/*
 * Runs a video search for a keyword through the shared data service, always passing the sort
 * filter stored under one fixed key along with the caller's page token.
 */
package com.ixvonex.module.search_impl.search_data

import app.searchfilter.SearchSortManager
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessResponse
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.search.IBusinessSearchResult
import com.ixvonex.module.search_interface.ISearchDataComponent

class SearchDataComponent : ISearchDataComponent {
    override suspend fun searchVideo(key: String, nextPage: String): IBusinessResponse<IBusinessSearchResult> {
        // A missing entry falls back to an empty filter string rather than failing, so the request
        // is still sent.
        val searchFilter = SearchSortManager().sortParams["0_21_40_60_80"] ?: ""
        return IYtbDataService.search.requestSearchResult(key, searchFilter, nextPage)
    }
}
