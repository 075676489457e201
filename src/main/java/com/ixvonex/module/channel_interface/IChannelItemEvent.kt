/*
 * Declares the click callbacks for channel, video and playlist items, plus a companion that
 * exposes one implementation loaded through AutoServiceLoader. Every callback receives the clicked
 * view, the business item and a transmit object. For videos and playlists there are separate
 * callbacks for the item itself and for its "more" action.
 */
package com.ixvonex.module.channel_interface

import android.view.View
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannel
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylist
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo
import com.ixvonex.modularization.IKeepAutoService
import app.service.AutoServiceLoader

interface IChannelItemEvent : IKeepAutoService {

    fun onChannelItemClick(
        view: View,
        channel: IBusinessChannel,
        transmit: ILanvoTixTransmit
    )

    fun onVideoItemClick(
        view: View,
        video: IBusinessVideo,
        transmit: ILanvoTixTransmit
    )

    fun onVideoMoreItemClick(
        view: View,
        video: IBusinessVideo,
        transmit: ILanvoTixTransmit
    )

    fun onPlaylistItemClick(
        view: View,
        playlist: IBusinessPlaylist,
        transmit: ILanvoTixTransmit
    )

    fun onPlaylistMoreItemClick(
        view: View,
        playlist: IBusinessPlaylist,
        transmit: ILanvoTixTransmit
    )

    companion object {

        // Unlike IChannelComponent, this is not wrapped in lazy. The load runs when the companion
        // is initialized, on the first access to service.
        val service: IChannelItemEvent = AutoServiceLoader.load(IChannelItemEvent::class.java)

    }

}
