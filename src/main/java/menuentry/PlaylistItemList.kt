package menuentry

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.common.NavigationHelper
import app.playqueue.SinglePlayQueue
import app.playqueue.StreamItem
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.module.feedback_interface.IFeedbackManager
import com.ixvonex.module.playlist_interface.IPlaylistComponent
import com.ixvonex.module.share_interface.IShareManager
import free.tube.premium.dzapk.R
import playback.StreamInfoItem

/**
 * The entries of a video's long-press sheet (VideoOptionsMenu), in the order the sheet lists them.
 * Each has a label and a default action; a caller may replace the action for the sheet it opens
 * (setAction). prepare() drops the actions replaced for the last sheet, arrange() picks the entries
 * of the next one, and handleSelection runs the picked entry's action.
 */
enum class PlaylistItemList(private val labelRes: Int, private val defaultAction: Action?) {
    start_here_on_background(R.string.menu_start_here_on_background, { context, item, transmit ->
        NavigationHelper.playOnBackgroundPlayer(context, SinglePlayQueue(item), true, transmit)
    }),
    start_here_on_popup(R.string.menu_start_here_on_popup, { context, item, transmit ->
        NavigationHelper.playOnPopupPlayer(context, SinglePlayQueue(item), true, false, transmit)
    }),
    play_next(R.string.action_play_next_title, { context, item, transmit ->
        NavigationHelper.playWithCurrentPlayerType(context, SinglePlayQueue(item), transmit, true)
    }),
    enqueue(R.string.action_add_to_queue_title, { context, item, transmit ->
        NavigationHelper.playWithCurrentPlayerType(context, SinglePlayQueue(item), transmit, false)
    }),
    append_playlist(R.string.option_add_to_playlist, { context, item, _ ->
        (context as? FragmentActivity)?.let {
            IPlaylistComponent.openAddToPlaylistDialogForUrl(item.url, it.supportFragmentManager)
        }
    }),
    append_watch_later(R.string.menu_append_watch_later, null),
    remove_watch_later(R.string.menu_remove_watch_later, null),
    not_interested(R.string.ad_feedback_not_interested, null),
    share(R.string.option_share, { _, item, transmit ->
        IShareManager.shareLink(item.name, item.url, transmit)
    }),
    delete(R.string.iv, null),
    content_report(R.string.report_title, { _, item, transmit ->
        IFeedbackManager.openReport(item.url, StreamItem(item).id, item.name, IFeedbackManager.ContentType.VIDEO, transmit)
    });

    /** Set for one sheet, in place of the default action; prepare() clears it. */
    private var action: Action? = null

    fun setAction(action: Action) {
        this.action = action
    }

    companion object {
        /** The entries of the sheet being built, as arrange() set them. */
        private var entries: List<PlaylistItemList> = emptyList()

        /** Starts a new sheet: actions set for the last one are dropped. */
        fun prepare() {
            values().forEach { it.action = null }
            entries = emptyList()
        }

        /** The sheet lists these entries once each, in declaration order. */
        fun arrange(list: List<PlaylistItemList>) {
            entries = list.distinct().sortedBy { it.ordinal }
        }

        fun labelsFor(context: Context): Array<CharSequence> =
            entries.map { context.getString(it.labelRes) as CharSequence }.toTypedArray()

        /** Runs the action of the entry at position [which]; a position outside the sheet does nothing. */
        fun handleSelection(which: Int, context: Context?, item: StreamInfoItem, transmit: ILanvoTixTransmit) {
            val entry = entries.getOrNull(which) ?: return
            (entry.action ?: entry.defaultAction)?.invoke(context, item, transmit)
        }
    }
}

typealias Action = (Context?, StreamInfoItem, ILanvoTixTransmit) -> Unit
