/*
 * Declares the trending data service together with a companion that acts as a static facade. The
 * facade forwards each call to the implementation obtained once through loadService, so callers
 * can use ITrendingData directly. updateTab clears the trending cache before it signals an update
 * through updateTabFlow.
 */
package com.ixvonex.module.trending_interface

import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo
import com.ixvonex.modularization.IKeepAutoService
import kotlinx.coroutines.flow.MutableStateFlow
import app.share.option.DefaultShareOption
import app.share.option.ShareOption
import app.service.loadService
import ui.tabs.HomeTabEntity

interface ITrendingData : IKeepAutoService {

    suspend fun getTrendingChildTabList(): List<HomeTabEntity>?

    fun getTrendingFirstTab(): HomeTabEntity

    val updateTabFlow: MutableStateFlow<ShareOption>

    companion object: ITrendingData {

        private val trendingData = loadService(ITrendingData::class.java)

        override suspend fun getTrendingChildTabList(): List<HomeTabEntity>? {
            return trendingData.getTrendingChildTabList()
        }

        override fun getTrendingFirstTab(): HomeTabEntity {
            return trendingData.getTrendingFirstTab()
        }

        override suspend fun requestTrending(tag: String): List<IBusinessVideo>? {
            return trendingData.requestTrending(tag)
        }

        override val updateTabFlow: MutableStateFlow<ShareOption>
            get() = trendingData.updateTabFlow

        fun updateTab() {
            // Clearing first means collectors reacting to the emission cannot read stale cached
            // trending data.
            IYtbDataService.trending.clearCache()
            // StateFlow drops a value equal to its current one, so collectors are notified only if
            // this new instance is not equal to the previous.
            updateTabFlow.tryEmit(DefaultShareOption())
        }

    }

    suspend fun requestTrending(tag: String): List<IBusinessVideo>?

}
