package com.ixvonex.module.wacth_later_interface

import android.view.View
import app.service.loadService
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.modularization.IKeepAutoService
import delegate.VideoDelegate

interface IWatchLaterItemEvent : IKeepAutoService {

    fun clickFeedItem(
        view: View,
        video: VideoDelegate,
        lanvoTixTransmit: ILanvoTixTransmit
    )

    fun clickFeedItemMore(
        view: View,
        video: VideoDelegate,
        deleteAction: () -> Unit,
        lanvoTixTransmit: ILanvoTixTransmit
    )

    companion object {
        private val service: IWatchLaterItemEvent =
            loadService(
                IWatchLaterItemEvent::class.java
            )
    }
}
