/*
 * Contract for click handling on a subscription feed item, split into the item body, the more
 * button, the avatar and the download button. Each handler gets the clicked view, the item's video
 * and a tracking transmit.
 */
package com.ixvonex.module.subscription_interface

import android.view.View
import app.service.loadService
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.modularization.IKeepAutoService
import delegate.VideoDelegate

interface ISubscriptionItemEvent : IKeepAutoService {
    companion object {
        /**
         * Loaded eagerly on first access to the companion, not lazily.
         */
        val service: ISubscriptionItemEvent = loadService(
            ISubscriptionItemEvent::class.java
        )
    }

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

    fun clickFeedItemAvatar(
        view: View,
        video: VideoDelegate,
        lanvoTixTransmit: ILanvoTixTransmit
    )

    fun clickFeedItemDownload(
        view: View,
        video: VideoDelegate,
        lanvoTixTransmit: ILanvoTixTransmit
    )
}
