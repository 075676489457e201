package com.ixvonex.module.wacth_later_impl

import watchlater.WatchLaterEntranceAdapter
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem
import com.ixvonex.module.wacth_later_interface.IWatchLaterComponent
import click.ListItem
import app.watchlater.WatchLaterService

class WatchLaterComponent : IWatchLaterComponent {


    override fun getWatchLaterEntrancePage(num: String): ListItem {
        return WatchLaterEntranceAdapter(num)
    }

    override suspend fun addToWatchLater(params: String): IBusinessActionItem? {
        return WatchLaterService.addToWatchLater(params)
    }

    override suspend fun deleteFromWatchLater(params: String): Boolean {
        return WatchLaterService.deleteFromWatchLater(params)
    }
}
