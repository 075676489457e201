/*
 * Reacts to taps on liked-video feed items. A plain tap finds the view's AppCompatActivity and
 * opens the video detail with a new transmit tagged "like". The "more" tap tags the caller's
 * transmit with scene "like" and opens the options menu with no delete callback.
 */
package com.welsabex.ixvonex.modularization.like

import android.view.View
import app.common.NavigationHelper
import app.ext.getAppCompatActivity
import app.videomenu.VideoOptionsMenu
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.like_interface.ILikeItemEvent
import delegate.VideoDelegate

class LikeItemEvent : ILikeItemEvent {

    override fun clickFeedItem(
        view: View,
        video: VideoDelegate,
        lanvoTixTransmit: ILanvoTixTransmit
    ) {
        // If the view's context does not resolve to an AppCompatActivity, the tap is ignored. The
        // lanvoTixTransmit argument is not used here; a new transmit is created instead.
        val activity = view.context.getAppCompatActivity() ?: return
        val fragmentManager = activity.supportFragmentManager ?: return
        NavigationHelper.openVideoDetail(
            fragmentManager,
            0,
            video.url,
            video.title,
            video.thumbnailUrl,
            ILanvoTixTransmitManager.createTransmit(
                "like"
            )
        )
    }

    /**
     * menu of video options
     */
    override fun clickFeedItemMore(
        view: View,
        video: VideoDelegate,
        lanvoTixTransmit: ILanvoTixTransmit
    ) {
        lanvoTixTransmit.addParam(
            "scene",
            "like"
        )
        VideoOptionsMenu.showVideoOptionsFromView(
            view,
            video,
            lanvoTixTransmit
        )
    }

}
