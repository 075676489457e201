/*
 * Declares the click handling for playlist video rows: playing the list, possibly shuffled,
 * opening a single video, and showing a video's more-actions menu. The implementation is obtained
 * once through loadService into the companion's service field.
 */
package com.ixvonex.module.playlist_interface

import android.view.View
import app.service.loadService
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo
import com.ixvonex.modularization.IKeepAutoService

interface IPlaylistItemEvent : IKeepAutoService {

    /**
     * isShufflePlay selects whether the given videos of playlistId are played in shuffled order.
     */
    fun clickPlay(
        view: View,
        playlistId: String,
        videos: List<IBusinessVideo>,
        transmit: ILanvoTixTransmit,
        isShufflePlay: Boolean
    )

    fun clickVideoItem(
        view: View,
        playlistId: String,
        video: IBusinessVideo,
        transmit: ILanvoTixTransmit
    )

    fun clickVideoMore(
        view: View,
        video: IBusinessVideo,
        hideWatchLaterOptions: Boolean,
        transmit: ILanvoTixTransmit,
        deleteAction: (() -> Unit)?,
    )

    companion object {
        val service: IPlaylistItemEvent = loadService(IPlaylistItemEvent::class.java)
    }
}
