package com.ixvonex.module.wacth_later_interface

import app.service.loadService
import click.ListItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem
import com.ixvonex.modularization.IKeepAutoService

interface IWatchLaterComponent : IKeepAutoService {

    fun getWatchLaterEntrancePage(num: String): ListItem

    suspend fun addToWatchLater(params: String): IBusinessActionItem?
    suspend fun deleteFromWatchLater(params: String): Boolean

    companion object {
        private val service: IWatchLaterComponent =
            loadService(
                IWatchLaterComponent::class.java
            )

        fun getService(): IWatchLaterComponent {
            return service
        }

        suspend fun addToWatchLater(params: String): IBusinessActionItem? {
            return getService().addToWatchLater(params)
        }

        suspend fun deleteFromWatchLater(params: String): Boolean {
            return getService().deleteFromWatchLater(params)
        }

        fun getWatchLaterEntrancePage(num: String): ListItem {
            return getService().getWatchLaterEntrancePage(num)
        }
    }
}
