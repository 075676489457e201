/*
 * Implements the trending data contract. Tab lists and the first tab come straight from
 * TrendingHomeRepository. requestTrending reads through the trending cache and falls back to a
 * network request. updateTabFlow holds the current share option for observers.
 */
package com.ixvonex.module.trending_impl

import app.share.option.DefaultShareOption
import app.share.option.ShareOption
import app.trending2.TrendingHomeRepository
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo
import com.ixvonex.module.trending_interface.ITrendingData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import ui.tabs.HomeTabEntity

class TrendingData : ITrendingData {
    /**
     * Starts with a DefaultShareOption, so collectors always receive a value at once.
     */
    override val updateTabFlow = MutableStateFlow<ShareOption>(DefaultShareOption())

    override suspend fun getTrendingChildTabList(): List<HomeTabEntity> {
        return TrendingHomeRepository.loadTrendingTabs()
    }

    override fun getTrendingFirstTab(): HomeTabEntity {
        return TrendingHomeRepository.getTrendingHomeEntry()
    }

    /**
     * Returns the video list cached under the fixed key "trending#first" if one exists, and
     * otherwise requests trending for tag on the IO dispatcher and re-reads that same key. Because
     * the key does not include tag, any cached list is returned whatever tag is passed. The result
     * is null when nothing is cached even after the request.
     */
    override suspend fun requestTrending(tag: String): List<IBusinessVideo>? {
        return IYtbDataService.trending
            .getCache(
                "trending#first"
            )
            ?.realData
                ?.videoList
            ?: withContext(Dispatchers.IO) {
                // The request's own result is discarded, and the data is taken from the cache it
                // fills.
                IYtbDataService.trending.requestTrending(tag)
                IYtbDataService.trending
                    .getCache(
                        "trending#first"
                    )
                    ?.realData
                    ?.videoList
            }
    }
}
