/*
 * Supplies history list items: a fixed entrance item, and a group item built from business videos.
 */
package com.ixvonex.module.history_impl

import app.history.entrance.HistoryEntranceItem
import app.history.entrance.HistoryOutsideGroupItem
import app.history.entrance.HistoryOutsideVideoItem
import app.proxy.VideoProxy
import click.ListItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo
import com.ixvonex.module.history_interface.IHistoryComponent

class HistoryComponent : IHistoryComponent {

    override fun getInsideHistoryEntranceClass(): ListItem = HistoryEntranceItem()

    override fun getOutsideHistoryPage(res: List<IBusinessVideo>?): ListItem {
        // Each video is wrapped in VideoProxy and then in an item tagged history_outside. A null
        // list passes null to the group item, and an empty list gives an empty one.
        return HistoryOutsideGroupItem(res?.map { VideoProxy(it) }?.map { HistoryOutsideVideoItem(it, "history_outside") })
    }

    override fun removeHistory(videoId: String, call: () -> Boolean) {
        TODO("Not yet implemented")
    }

    override fun addToHistory(videoId: String, call: () -> Boolean) {
        TODO("Not yet implemented")
    }

}
