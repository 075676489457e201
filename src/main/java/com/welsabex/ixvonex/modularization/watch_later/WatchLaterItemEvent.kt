/*
 * Handles taps on watch-later feed items. A plain tap opens the video detail screen through the
 * hosting activity's fragment manager. The "more" tap shows the video options menu with the
 * caller's delete action and with the watch-later entries hidden.
 */
package com.welsabex.ixvonex.modularization.watch_later

import android.view.View
import app.common.NavigationHelper
import app.ext.getAppCompatActivity
import app.videomenu.VideoOptionsMenu
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.wacth_later_interface.IWatchLaterItemEvent
import delegate.VideoDelegate

class WatchLaterItemEvent : IWatchLaterItemEvent {

    override fun clickFeedItem(view: View, video: VideoDelegate, lanvoTixTransmit: ILanvoTixTransmit) {
        // When the view's context does not resolve to an AppCompatActivity with a fragment
        // manager, the chain yields null and the tap does nothing.
        view.context.getAppCompatActivity()?.supportFragmentManager?.let {
            // The detail screen gets a newly created transmit tagged "watch_later", not the one
            // passed in.
            NavigationHelper.openVideoDetail(it,
                    0, video.url, video.title, video.thumbnailUrl,
                    ILanvoTixTransmitManager.createTransmit("watch_later"))
        }

    }

    override fun clickFeedItemMore(view: View, video: VideoDelegate, deleteAction: () -> Unit, lanvoTixTransmit: ILanvoTixTransmit) {
        // The scene parameter is added before the menu is shown, so the menu receives the transmit
        // already tagged.
        lanvoTixTransmit.addParam("scene", "watch_later")
        VideoOptionsMenu.showVideoOptionsFromView(view, video, lanvoTixTransmit, deleteAction, hideWatchLaterOptions = true)
    }

}
