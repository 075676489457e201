/*
 * Drives the two slide-in panels of the video detail screen: comments and playlist. Each panel
 * lives in its own container and is managed through one PanelHelper bound to the host fragment.
 * Callers pass in the current play queue and stream info, and the controller decides whether to
 * create, re-show, hide, refresh or tear down a panel; PanelHelper turns each decision into a
 * child fragment transaction. Comments panels slide from the bottom and playlist panels from the
 * top. Visibility checks go through PanelHelper, so a panel that is hidden or queued for removal
 * counts as not shown.
 */
package app.videopanel

import ad.scene.Scene
import androidx.fragment.app.Fragment
import app.analytics.QueueTracker
import event.EventWrapper
import app.playlist.ui.PlaylistHeaderController
import app.playqueue.PlayQueue
import app.playqueue.PlaylistPlayQueue
import app.playqueue.StreamPlayQueue
import app.playqueue.items.VideoDetailPlaylistFragment
import free.tube.premium.dzapk.R
import free.tube.premium.mariodev.tuber.ptoapp.comment.ui.CommentsFragment
import free.tube.premium.cydetro.tuber.ptoapp.comment.ui.CommentsViewModel
import playlist.video.StreamUtils

internal class CommentsPanelController(fragment: Fragment) {
    private val panelHelper = PanelHelper(fragment)

    /**
     * Pops every back stack entry and then hides comments; the playlist panel is left as it is.
     */
    fun closeAllPanels() {
        panelHelper.clearPanelBackStack()
        hideCommentsPanel()
    }

    val isCommentsShown: Boolean
        get() = panelHelper.isPanelShown(R.id.v_comments_container)

    /**
     * Closes the top-most visible panel first, comments before playlist. Returns true when a panel
     * consumed the press and false so the caller can handle it another way.
     */
    fun handleBackPress(): Boolean {
        return if (isCommentsShown) {
            hideCommentsPanel()
            true
        } else if (panelHelper.isPanelShown(R.id.v_playlist_container)) {
            // showPlaylistPanel hides the playlist panel here, sliding it out toward the top.
            showPlaylistPanel()
            true
        } else {
            false
        }
    }

    fun hideCommentsPanel(): Unit =
        panelHelper.hidePanel(R.id.v_comments_container, false)

    fun showPlaylistPanel() {
        panelHelper.hidePanel(R.id.v_playlist_container, true)
    }

    /**
     * True only for a StreamPlayQueue; a null or playlist-backed queue gives false.
     */
    fun isSinglePlayQueue(playQueue: PlayQueue?): Boolean {
        return playQueue is StreamPlayQueue
    }

    /**
     * Removes the comments panel whatever the arguments are, so the next showCommentsPanel builds
     * a fresh CommentsFragment instead of re-showing the old one.
     */
    fun onStreamInfoReceived(playQueue: PlayQueue?, info: playback.StreamInfo) {
        panelHelper.removePanel(R.id.v_comments_container)
    }

    fun removeAllPanels() {
        panelHelper.removePanel(R.id.v_comments_container)
        panelHelper.removePanel(R.id.v_playlist_container)
    }

    fun showCommentsPanel(
        url: String?, info: playback.StreamInfo?, autoShowInput: Boolean
    ) {
        // Needs a non-empty url and stream info that is a StreamUtils, whose stream detail
        // supplies the comment list parameters.
        if (url.isNullOrEmpty() || info == null || info !is StreamUtils) return

        // showPanel reuses an existing comments fragment and runs the factory only when none is
        // present, so a reused fragment would never receive autoShowInput. Posting HeaderAddEvent
        // to its view model covers that case.
        if (autoShowInput) {
            panelHelper.findPanel(R.id.v_comments_container)?.also {
                if (it is CommentsFragment)
                    (it.vm as CommentsViewModel)
                        .events
                        .postValue(
                            EventWrapper(CommentsViewModel.CommentEvent.HeaderAddEvent)
                        )
            }
        }

        // Bottom slide with no forced recreate, so an existing hidden panel is shown again with
        // its old content.
        panelHelper.showPanel(R.id.v_comments_container, false) {
            CommentsFragment.newInstance(
                url,
                (info as StreamUtils).streamDetail().commentListParams,
                autoShowInput
            )
        }
    }

    /**
     * Returns whatever showPanel returns, which is the fragment that was in the container before.
     * Returns null when nothing was opened: no view, a null or empty queue, an unsupported queue
     * type, or a playlist queue without matching playlist info.
     */
    fun openPlaylistPanel(playQueue: PlayQueue?, streamInfo: playback.StreamInfo?, forceRecreate: Boolean): Fragment? {
        if (!panelHelper.hasView()) return null

        return playQueue?.takeIf { !it.isEmpty() }?.run {
            if (this is PlaylistPlayQueue) {
                // A PlaylistPlayQueue is shown only if the stream info wraps a playlist that has
                // videos and whose id equals the queue's playlistId. For example, a queue for
                // playlist A with info for playlist B opens nothing.
                val canOVerlayPlaylist = StreamUtils.toWrapper(streamInfo)?.takeIf { playlistInfo ->
                    playlistInfo.playlistInfo != null
                            && playlistInfo.hasPlaylistVideos()
                            && playlistInfo.playlistInfo.id == playlistId()
                }

                canOVerlayPlaylist?.let {
                    panelHelper.showPanel(R.id.v_playlist_container, true, forceRecreate) {
                        VideoDetailPlaylistFragment.newInstanceFromPlaylist(
                            it.playlistInfo!!, this
                        )
                    }
                }
            } else if (this is StreamPlayQueue) {
                // A StreamPlayQueue is shown straight from the queue, with no stream info check.
                panelHelper.showPanel(R.id.v_playlist_container, true, forceRecreate) {
                    VideoDetailPlaylistFragment.newInstanceFromQueue(this)
                }
            } else null
        }
    }

    /**
     * Tracks the queue bar change before acting: false when closing, true when opening. The
     * single-queue flag is null when there is no queue.
     */
    fun togglePlaylistPanel(playQueue: PlayQueue?, streamInfo: playback.StreamInfo?) {
        if (panelHelper.isPanelShown(R.id.v_playlist_container)) {
            QueueTracker.trackQueueBarVisibility(
                playQueue?.let { isSinglePlayQueue(it) }, false, Scene.VideoDetail.createTransmit()
            )
            showPlaylistPanel()
        } else {
            QueueTracker.trackQueueBarVisibility(
                playQueue?.let { isSinglePlayQueue(it) }, true, Scene.VideoDetail.createTransmit()
            )
            // Opening without a forced recreate re-shows a hidden existing panel rather than
            // rebuilding it.
            openPlaylistPanel(playQueue, streamInfo, false)
        }
    }

    fun updatePlaylistPanel(
        playQueue: PlayQueue?, streamInfo: playback.StreamInfo?, forceOpen: Boolean, playlistInfoModel: PlaylistHeaderController
    ) {
        val currentFragment = panelHelper.findPanel(R.id.v_playlist_container) as VideoDetailPlaylistFragment?
        var shouldForceRecreate = false
        if (currentFragment != null) {
            // rebuild if there is no queue, the header is hidden or the panel is not ready for this queue
            if (playQueue == null || !playlistInfoModel.isVisible() || !currentFragment.isQueueReady(playQueue)) {
                shouldForceRecreate = true
            }
        }
        // Read before removal, because once the panel is queued for removal findPanel no longer
        // sees it.
        val isExpandedOnce = panelHelper.isPanelShown(R.id.v_playlist_container)
        if (shouldForceRecreate && currentFragment != null) {
            panelHelper.removePanel(R.id.v_playlist_container)
        }
        // Stops here when the header is hidden, after any stale panel has already been removed.
        if (!playlistInfoModel.isVisible()) return

        // Opens only when asked to and when the panel is being rebuilt or is not visible. Since
        // showPanel returns the previous fragment, the flow continues only when an existing panel
        // was re-shown. After a rebuild the old panel is pending removal, so null comes back. With
        // no panel before, a new one is created and null also comes back. With a hidden current
        // panel, that panel comes back and is refreshed below.
        if (forceOpen && (shouldForceRecreate || !isExpandedOnce)) {
            val expanded = openPlaylistPanel(playQueue, streamInfo, shouldForceRecreate)
            if (expanded == null || expanded != currentFragment) {
                return
            }
        }

        // Reaching this point means a panel existed and was not rebuilt, which also means
        // playQueue is non-null.
        if (currentFragment != null && !shouldForceRecreate) {
            // just update current playlist session
            if (playQueue is PlaylistPlayQueue) {
                // A playlist queue is refreshed only when the playlist info matches; otherwise the
                // panel is left unchanged.
                StreamUtils.toWrapper(streamInfo)?.takeIf { playlistInfo ->
                    playlistInfo.playlistInfo != null
                            && playlistInfo.hasPlaylistVideos()
                            && playlistInfo.playlistInfo.id == playQueue.playlistId()
                }?.let {
                    currentFragment.playPlaylist(it.playlistInfo!!, playQueue)
                }
            } else {
                currentFragment.playQueueDefault(playQueue)
            }
        }
    }

    /**
     * Does nothing when no playlist panel exists. forceOpen goes only to repeatAndShuffle;
     * updatePlaylistPanel gets false, so it may refresh or rebuild the panel but never opens it.
     */
    fun updatePlaylistPosition(
        playQueue: PlayQueue?, streamInfo: playback.StreamInfo?, headerMode: Int, forceOpen: Boolean, playlistInfoModel: PlaylistHeaderController
    ) {
        val playlistPanel = panelHelper.findPanel(R.id.v_playlist_container) as VideoDetailPlaylistFragment?
        if (playlistPanel != null) {
            playlistPanel.repeatAndShuffle(headerMode, forceOpen)
            updatePlaylistPanel(playQueue, streamInfo, false, playlistInfoModel)
        }
    }
}
