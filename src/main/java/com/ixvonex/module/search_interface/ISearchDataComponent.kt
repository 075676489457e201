/*
 * Declares the search data service and makes the interface's companion delegate to the loaded
 * implementation, so callers can call searchVideo on the interface name itself; nextPage defaults
 * to an empty string.
 */
package com.ixvonex.module.search_interface

import app.service.AppServiceLoader
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessResponse
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.search.IBusinessSearchResult
import com.ixvonex.modularization.IKeepAutoService

interface ISearchDataComponent : IKeepAutoService {

    suspend fun searchVideo(key: String, nextPage: String = ""): IBusinessResponse<IBusinessSearchResult>

    companion object : ISearchDataComponent by ISearchDataComponent::class.java.AppServiceLoader()

}
