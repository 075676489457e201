/*
 * Handles the four tap targets of a subscription feed item. The item opens the video detail, the
 * avatar opens the uploader's channel, the download button opens the analyse-download entrance,
 * and "more" opens the video options menu. The first three ignore the transmit they receive and
 * each build a new one tagged "subscription". Only the "more" handler forwards the caller's
 * transmit, and it adds no scene parameter.
 */
package com.welsabex.ixvonex.modularization.subscription

import android.view.View
import app.common.NavigationHelper
import app.ext.getAppCompatActivity
import app.videomenu.VideoOptionsMenu
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.analyse_interface.IAnalyseDownloadEntrance
import com.ixvonex.module.channel_interface.IChannelComponent
import com.ixvonex.module.subscription_interface.ISubscriptionItemEvent
import delegate.VideoDelegate
import free.tube.premium.dzapk.R

class SubscriptionItemEvent : ISubscriptionItemEvent {

    override fun clickFeedItem(
        view: View,
        video: VideoDelegate,
        lanvoTixTransmit: ILanvoTixTransmit
    ) {
        // The view's context must resolve to an AppCompatActivity whose fragment manager hosts the
        // detail screen; otherwise the tap does nothing.
        val activity = view.context.getAppCompatActivity() ?: return
        val fragmentManager = activity.supportFragmentManager ?: return
        NavigationHelper.openVideoDetail(
            fragmentManager,
            0,
            video.url,
            video.title,
            video.thumbnailUrl,
            ILanvoTixTransmitManager.createTransmit(
                "subscription"
            )
        )
    }

    override fun clickFeedItemAvatar(
        view: View,
        video: VideoDelegate,
        lanvoTixTransmit: ILanvoTixTransmit
    ) {
        // The fragment manager is handed only to goToChannel, which takes the channel id, URL and
        // name from the video.
        val activity = view.context.getAppCompatActivity() ?: return
        val fragmentManager = activity.supportFragmentManager ?: return
        IChannelComponent.goToChannel(
            ILanvoTixTransmitManager.createTransmit(
                "subscription"
            ),
            video.channelId,
            video.channelUrl,
            video.channelName,
            fragmentManager
        )
    }

    override fun clickFeedItemDownload(
        view: View,
        video: VideoDelegate,
        lanvoTixTransmit: ILanvoTixTransmit
    ) {
        // Unlike the other handlers, this one needs no activity lookup: it uses the view's context
        // and the dialogFragmentContainer id from resources.
        IAnalyseDownloadEntrance.openAnalyseDownload(
            view.context,
            video.url,
            video.title,
            R.id.dialogFragmentContainer,
            ILanvoTixTransmitManager.createTransmit(
                "subscription"
            )
        )
    }

    override fun clickFeedItemMore(
        view: View,
        video: VideoDelegate,
        lanvoTixTransmit: ILanvoTixTransmit
    ) {
        VideoOptionsMenu.showVideoOptionsFromView(
            view,
            video,
            lanvoTixTransmit
        )
    }

}
