/*
 * Handles taps on video list items. Both clickVideoItem overloads end in the URL-based one, which
 * opens the video detail screen through the activity's fragment manager. clickVideoMore hands the
 * item to the video options menu.
 */
package com.welsabex.ixvonex.modularization

import android.view.View

import app.common.NavigationHelper
import app.ext.getAppCompatActivity
import app.videomenu.VideoOptionsMenu

import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo
import com.ixvonex.page.list_business_impl.ytb.listener.IItemEvent

class ItemEvent: IItemEvent {
    override fun clickVideoItem(
        view: View,
        video: IBusinessVideo,
        lanvoTixTransmit: ILanvoTixTransmit
    ) {
        // Unpacks the video's url, title and thumbnail, so a tap on an item object takes the same
        // path as a caller that only has strings.
        clickVideoItem(view, video.url, video.title, video.thumbnailUrl, lanvoTixTransmit)
    }

    override fun clickVideoItem(
        view: View,
        url: String,
        title: String,
        thumbnailUrl: String,
        lanvoTixTransmit: ILanvoTixTransmit
    ) {
        // If the view's context yields no AppCompatActivity, or that activity has no fragment
        // manager, the tap is silently ignored.
        view.context.getAppCompatActivity()?.supportFragmentManager?.let {
            // service id 0 (the "from" argument)
            NavigationHelper.openVideoDetail(it, 0, url, title, thumbnailUrl, lanvoTixTransmit)
        }
    }

    override fun clickVideoMore(
        view: View,
        video: IBusinessVideo,
        lanvoTixTransmit: ILanvoTixTransmit,
        notInterestedAction: (() -> Unit)?
    ) {
        // notInterestedAction may be null and is passed through as given.
        VideoOptionsMenu.showVideoOptionsFromView(
            view = view,
            video = video,
            lanvoTixTransmit = lanvoTixTransmit,
            notInterestedAction = notInterestedAction
        )
    }
}
