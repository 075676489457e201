/*
 * Routes taps inside channel pages. Channel and playlist items open their detail pages, and videos
 * open the video detail screen, each through the view's activity fragment manager. The "more" taps
 * open a share dialog for playlists and the options menu for videos. The transmit received is
 * handed on to each target.
 */
package com.welsabex.ixvonex.modularization.channel

import android.view.View

import app.common.NavigationHelper
import app.ext.getAppCompatActivity
import app.share5.PlaylistShareHelper
import app.videomenu.VideoOptionsMenu

import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannel
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylist
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo
import com.ixvonex.module.channel_interface.IChannelComponent
import com.ixvonex.module.channel_interface.IChannelItemEvent
import com.ixvonex.module.playlist_interface.IPlaylistComponent

class ChannelItemEvent: IChannelItemEvent {
    override fun onChannelItemClick(
        view: View,
        channel: IBusinessChannel,
        transmit: ILanvoTixTransmit
    ) {
        // As in the other handlers, nothing happens when the context yields no AppCompatActivity
        // or fragment manager.
        view.context.getAppCompatActivity()?.supportFragmentManager?.let {
           // Unlike the URL route, this passes the channel's own id and title along with its url.
           IChannelComponent.goToChannel(
               transmit,
               channel.id,
               channel.url,
               channel.title,
               it
           )
        }
    }

    override fun onPlaylistItemClick(
        view: View,
        playlist: IBusinessPlaylist,
        transmit: ILanvoTixTransmit
    ) {
        view.context.getAppCompatActivity()?.supportFragmentManager?.let {
            IPlaylistComponent.openPlaylistDetail(
                transmit,
                playlist.url,
                playlist.title,
                it
            )
        }
    }

    override fun onPlaylistMoreItemClick(
        view: View,
        playlist: IBusinessPlaylist,
        transmit: ILanvoTixTransmit
    ) {
        // The "more" tap on a playlist goes straight to the share dialog and needs no fragment
        // manager.
        PlaylistShareHelper.showShareDialog(view, playlist, transmit)
    }

    override fun onVideoItemClick(
        view: View,
        video: IBusinessVideo,
        transmit: ILanvoTixTransmit
    ) {
        view.context.getAppCompatActivity()?.supportFragmentManager?.let {
            // service id 0 (the "from" argument)
            NavigationHelper.openVideoDetail(it, 0, video.url, video.title, video.thumbnailUrl, transmit)
        }
    }

    override fun onVideoMoreItemClick(
        view: View,
        video: IBusinessVideo,
        transmit: ILanvoTixTransmit
    ) {
        // No not-interested callback is passed here.
        VideoOptionsMenu.showVideoOptionsFromView(view, video, transmit)
    }

}
