/*
 * Declares the more-menu handler for a history feed item, given the tapped view, the video, a
 * deleteAction callback and a transmit object. The companion holds one implementation loaded
 * through loadService.
 */
package com.ixvonex.module.history_interface

import android.view.View
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo
import com.ixvonex.modularization.IKeepAutoService
import app.service.loadService

/**
 * [IHistoryItemEvent]
 * history多模块化条目事件接口
 */
interface IHistoryItemEvent : IKeepAutoService {
    fun clickFeedItemMore(
        view: View,
        video: IBusinessVideo,
        deleteAction: () -> Unit,
        lanvoTixTransmit: ILanvoTixTransmit
    )


    companion object {


        val service: IHistoryItemEvent = loadService(IHistoryItemEvent::class.java)
    }

}
