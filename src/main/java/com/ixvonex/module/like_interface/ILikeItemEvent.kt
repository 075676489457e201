/*
 * Declares handlers for taps on a feed item and on its more control, each given the tapped view,
 * the video and a tracking transmit; the companion resolves one implementation through
 * loadService.
 */
package com.ixvonex.module.like_interface

import android.view.View
import app.service.loadService
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.modularization.IKeepAutoService
import delegate.VideoDelegate

interface ILikeItemEvent : IKeepAutoService {

    fun clickFeedItem(
        view: View,
        video: VideoDelegate,
        lanvoTixTransmit: ILanvoTixTransmit
    )

    fun clickFeedItemMore(
        view: View,
        video: VideoDelegate,
        lanvoTixTransmit: ILanvoTixTransmit
    )

    companion object {
        val service: ILikeItemEvent = loadService(ILikeItemEvent::class.java)
    }
}
