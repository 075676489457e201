/*
 * Starts playback and opens menus for user playlist items. Each playback path builds a
 * PlaylistPlayQueue from the playlist id and one anchor video. It then either hands the queue to
 * the background or popup player or opens the video detail screen with it, depending on the player
 * type or the current queue held by PlayerHolder. The "more" tap is passed straight to
 * VideoOptionsMenu.
 */
package com.welsabex.ixvonex.modularization.user_assets_playlist

import android.view.View
import app.common.NavigationHelper
import app.ext.getAppCompatActivity
import app.videomenu.VideoOptionsMenu
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo
import com.ixvonex.module.playlist_interface.IPlaylistItemEvent
import free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer.PlayerType
import media.retry.PlayerHolder
import app.playqueue.PlaylistPlayQueue
import app.playqueue.StreamPlayQueue

class PlaylistItemEvent : IPlaylistItemEvent {

    override fun clickPlay(
        view: View,
        playlistId: String,
        videos: List<IBusinessVideo>,
        transmit: ILanvoTixTransmit,
        isShufflePlay: Boolean
    ) {
        // An empty list has no anchor, so nothing starts. The list only picks the anchor; the
        // queue itself is built from playlistId and that video. For example, with three videos and
        // shuffle off, the first video anchors the queue. With shuffle on, one of the three is
        // picked at random and the queue is then shuffled as well.
        if (videos.isEmpty()) return
        val anchorVideo = if (isShufflePlay) videos.random() else videos.first()
        val playQueue = PlaylistPlayQueue.fromVideo(
            playlistId = playlistId, video = anchorVideo
        )
        if (isShufflePlay) {
            playQueue.shuffle()
        }
        // With the audio or popup player type, the new queue goes to that player and the method
        // returns early. The detail screen below opens only for any other player type.
        when (PlayerHolder.getPlayerType()) {
            PlayerType.AUDIO -> {
                NavigationHelper.playOnBackgroundPlayer(
                    view.context,
                    playQueue,
                    true,
                    transmit
                )
                return
            }

            PlayerType.POPUP -> {
                NavigationHelper.playOnPopupPlayer(
                    view.context,
                    playQueue,
                    true,
                    false,
                    transmit
                )
                return
            }

            else -> Unit
        }
        val activity = view.context.getAppCompatActivity() ?: return
        val fragmentManager = activity.supportFragmentManager ?: return
        NavigationHelper.openVideoDetailFromItem(
            fragmentManager,
            playQueue,
            false,
            transmit
        )
    }

    override fun clickVideoItem(
        view: View,
        playlistId: String,
        video: IBusinessVideo,
        transmit: ILanvoTixTransmit
    ) {
        // With no player, currentQueue is null and fails the StreamPlayQueue check, so the
        // playlist path below is taken.
        val currentQueue = PlayerHolder.getPlayer()?.playQueue
        // A single-stream queue is playing: open the video detail by URL
        if (currentQueue is StreamPlayQueue) {
            val activity = view.context.getAppCompatActivity() ?: return
            val fragmentManager = activity.supportFragmentManager ?: return
            // originalUrl is preferred; url is used only when originalUrl is empty.
            NavigationHelper.openVideoDetail(
                fragmentManager,
                0,
                if (video.originalUrl.isEmpty()) video.url else video.originalUrl,
                video.title,
                video.thumbnailUrl,
                transmit
            )
            return
        }
        // Otherwise build a playlist queue anchored at the clicked video
        val playQueue = PlaylistPlayQueue.fromVideo(
            playlistId = playlistId,
            video = video
        )
        val activity = view.context.getAppCompatActivity() ?: return
        val fragmentManager = activity.supportFragmentManager ?: return
        NavigationHelper.openVideoDetailFromItem(
            fragmentManager,
            playQueue,
            false,
            transmit
        )
    }

    override fun clickVideoMore(
        view: View,
        video: IBusinessVideo,
        hideWatchLaterOptions: Boolean,
        transmit: ILanvoTixTransmit,
        deleteAction: (() -> Unit)?
    ) {
        // deleteAction may be null.
        VideoOptionsMenu.showVideoOptionsFromView(
            view = view,
            video = video,
            lanvoTixTransmit = transmit,
            deleteAction = deleteAction,
            hideWatchLaterOptions = hideWatchLaterOptions
        )
    }

}
