/*
 * Asks the analyse service for a video's info by URL and returns its nullable result unchanged.
 */
package app.analyse.download

import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.analyse.IBusinessAnalyseInfo

class AnalyseInfoFetcher {
    suspend fun fetchVideoInfo(url: String): IBusinessAnalyseInfo? {
        return IYtbDataService.analyse.getVideoInfo(url)
    }
}
