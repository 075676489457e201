/*
 * Forwards a search query and type to IYtbDataService.search and returns its response unchanged;
 * nextPage may be left out, in which case an empty string is passed.
 */
package app.search2

import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessResponse
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.search.IBusinessSearchResult

class SearchApi {
    suspend fun requestSearchResult(
        searchText: String,
        type: String,
        nextPage: String = ""
    ): IBusinessResponse<IBusinessSearchResult> = IYtbDataService.search.requestSearchResult(searchText, type, nextPage)
}
