/*
 * Builds and shows option menus, either for a video or for an item in a play queue.
 * showVideoOptions and showQueueOptions each follow the same steps. They call
 * PlaylistItemList.prepare, then collect the entries allowed by feature flags, login state and the
 * video's option list into a new list. They pass that list to arrange and open an ItemSheet, whose
 * clicks go to PlaylistItemList.handleSelection. Each build calls setAction again on the same
 * PlaylistItemList entries it adds. Watch-later toggling runs behind a login check and updates the
 * video's flag and option list on the main thread.
 */
package app.videomenu

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import app.analytics.QueueTracker
import app.common.NavigationHelper
import app.ext.ActivityResolver
import app.ext.getActivity
import app.ext.toast
import app.playqueue.PlayQueue
import app.playqueue.PlayQueueHelper
import app.playqueue.StreamItem
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.util.option
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.feedback_interface.IFeedbackManager
import com.ixvonex.module.play_background_interface.IBackgroundPlayLanvoTixManager
import com.ixvonex.module.play_popup_interface.IPopupPlayConfProvider
import com.ixvonex.module.share_interface.IShareLanvoTixManager
import com.ixvonex.module.share_interface.IShareConfProvider
import com.ixvonex.module.share_interface.IShareManager
import com.ixvonex.module.wacth_later_interface.IWatchLaterComponent
import sheet.ItemSheet
import free.tube.premium.dzapk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import login.LoginVerify
import login.verify
import media.retry.PlayerHolder
import backgroundplay.BackgroundPlayHelper
import playback.StreamType
import playlist.video.toStreamInfoItem
import playlist.video.toStreamInfoItemFromLive
import menuentry.PlaylistItemList
import menuentry.PlaylistItemList.append_playlist
import menuentry.PlaylistItemList.content_report
import menuentry.PlaylistItemList.delete
import menuentry.PlaylistItemList.enqueue
import menuentry.PlaylistItemList.not_interested
import menuentry.PlaylistItemList.play_next
import menuentry.PlaylistItemList.share
import menuentry.PlaylistItemList.start_here_on_background
import menuentry.PlaylistItemList.start_here_on_popup

object VideoOptionsMenu {
    /**
     * Appends the delete entry after binding its action to deleteAction; the three action
     * arguments are ignored.
     */
    fun addDeleteOption(dialogEntries: ArrayList<PlaylistItemList>, deleteAction: (() -> Unit)) {
        dialogEntries.add(delete.apply {
            setAction { _, _, _ ->
                deleteAction()
            }
        })
    }

    /**
     * Only binds the callback to not_interested and returns it; the caller decides whether to add
     * it.
     */
    fun createNotInterestedOption(notInterestedAction: (() -> Unit), video: IBusinessVideo): PlaylistItemList {
        return not_interested.apply {
            setAction { _, _, _ ->
                notInterestedAction()
            }
        }
    }

    fun addShareOption(
        dialogEntries: ArrayList<PlaylistItemList>,
        video: IBusinessVideo,
        lanvoTixTransmit: ILanvoTixTransmit
    ) {
        val transmit = lanvoTixTransmit.cloneAll()
        // Tags the transmit "live" for live videos and "video" otherwise. The share action and the
        // show event below both use this same transmit.
        transmit.addParam(
            "info", if (video.isLive) {
                "live"
            } else {
                "video"
            }
        )
        dialogEntries.add(
            share.apply {
                setAction { _, _, _ ->
                    IShareManager.shareLink(
                        video.title, if (video.originalUrl.isEmpty()) {
                            video.url
                        } else {
                            video.originalUrl
                        }, transmit
                    )
                }
            }
        )
        // The show event is logged when the menu is built, not when the entry is clicked.
        IShareLanvoTixManager.shareButtonShow(transmit)
    }

    fun bindWatchLaterAction(
        activity: Activity,
        dialogEntry: PlaylistItemList,
        video: IBusinessVideo
    ): PlaylistItemList {
        // Each click runs login verification first; the toggle below only runs when the verify
        // result is false.
        dialogEntry.setAction { context, _, _ ->
            LoginVerify().apply {
                bundle(WatchLaterBundleProvider)
                result { result ->
                    if (!result) {
                        // Both endpoints are looked up when the callback fires. WATCH_LATER
                        // supplies the add params and DELETE the remove params, and a missing
                        // option or params skips the call.
                        var endpoint = video.option("WATCH_LATER")
                        var endpoint2 = video.option("DELETE")
                        GlobalScope.launch(Dispatchers.Main) {
                            // A non-null result counts as success for the toast
                            if (!video.isWatchLater) {
                                val added = endpoint?.params?.let { params ->
                                    IWatchLaterComponent.addToWatchLater(params)
                                }?.apply {
                                    // The item returned by addToWatchLater is appended to
                                    // optionList only when the video had no DELETE option and
                                    // optionList is a MutableList.
                                    if (endpoint2 == null) {
                                        (video.optionList as? MutableList<IBusinessActionItem>)?.add(this)
                                    }
                                    video.isWatchLater = true
                                }
                                // The message depends on whether the add call returned non-null;
                                // both strings are formatted with afm.
                                activity.toast(
                                    activity.getString(
                                        if (added != null) R.string.af_ else R.string.af7,
                                        activity.getString(R.string.afm)
                                    )
                                )
                            } else {
                                // When DELETE or its params are missing, nothing is called,
                                // removed stays null and the flag stays true.
                                val removed = endpoint2?.params?.let { params ->
                                    IWatchLaterComponent.deleteFromWatchLater(params)
                                }?.apply {
                                    video.isWatchLater = false
                                }
                                activity.toast(
                                    activity.getString(
                                        if (removed != null) R.string.afk else R.string.afh,
                                        activity.getString(R.string.afm)
                                    )
                                )
                            }
                        }
                    }
                }
            }.apply {
                // Both !! throw if the click has no context or no AppCompatActivity can be
                // resolved from it.
                verify(context!!, ActivityResolver.resolveAppCompatActivity(context)!!, this)
            }
        }
        return dialogEntry
    }

    fun addWatchLaterOption(
        activity: Activity,
        dialogEntries: ArrayList<PlaylistItemList>,
        video: IBusinessVideo
    ) {
        // Picks the remove or append entry from the current flag. Both get the same toggle action.
        if (video.isWatchLater) {
            dialogEntries.add(
                bindWatchLaterAction(activity, PlaylistItemList.remove_watch_later, video)
            )
        } else {
            dialogEntries.add(
                bindWatchLaterAction(activity, PlaylistItemList.append_watch_later, video)
            )
        }
    }

    /**
     * Logged-out users always get the toggle, since login is checked on click. Logged-in users
     * need the matching option with non-empty params. For example, isWatchLater true with DELETE
     * params "" gives length 0 and false, and a missing option gives null, which also means false.
     */
    fun canToggleWatchLater(video: IBusinessVideo): Boolean {
        var canToggle: Boolean
        if (!IAccountComponent.isLogin()) {
            canToggle = true
        } else {
            if (video.isWatchLater) {
                canToggle = video.optionList?.find { it.type == "DELETE" }?.params?.length?.let { length ->
                    0 < length
                } == true
            } else {
                canToggle = video.optionList?.find { it.type == "WATCH_LATER" }?.params?.length?.let { length ->
                    0 < length
                } == true
            }
        }
        return canToggle
    }

    /**
     * A logged-out user always gets true. A logged-in user gets true only if some option is
     * NOT_INTERESTED or INTERESTED, so a null optionList means false.
     */
    fun shouldShowNotInterested(video: IBusinessVideo): Boolean {
        if (IAccountComponent.isLogin()) {
            for (option in video.optionList.orEmpty()) {
                if ("NOT_INTERESTED" == option.type || "INTERESTED" == option.type) return true
            }
            return false
        } else {
            return true
        }
    }

    /**
     * Moves the queue's index to the item and returns the current item. If the item is not found,
     * the index is negative, the queue is left untouched and null is returned.
     */
    fun removeFromQueue(playQueue: PlayQueue, item: StreamItem): StreamItem? {
        val index = PlayQueueHelper.indexOfItem(playQueue, item)
        if (index < 0) return null
        playQueue.index = index
        return playQueue.currentItem
    }

    fun showVideoOptions(
        activity: Activity,
        video: IBusinessVideo,
        lanvoTixTransmit: ILanvoTixTransmit,
        deleteAction: ((() -> Unit))? = null,
        notInterestedAction: ((() -> Unit))? = null,
        hideWatchLaterOptions: Boolean = false
    ) {
        val streamInfoItem = video.toStreamInfoItem()
        // prepare runs before any entry is added or bound.
        PlaylistItemList.prepare()
        val arrayList = ArrayList<PlaylistItemList>()
        // The background entry is added only when background play is enabled. Its show event uses
        // the "scene" param, or "" if that param is absent.
        if (!BackgroundPlayHelper.isBackgroundPlayEnable2()) {
        } else {
            IBackgroundPlayLanvoTixManager.getInstance()
                .logButtonShow(
                    lanvoTixTransmit.getParam("scene")?.second.orEmpty()
                )
            arrayList += start_here_on_background
        }
        if (IPopupPlayConfProvider.isPopupPlayEnabled()) {
            // Audio streams never get the popup entry.
            if (streamInfoItem.streamType == StreamType.AUDIO_STREAM) {
            } else {
                arrayList += start_here_on_popup
            }
        }
        // The queue show event is always logged, because play_next and enqueue are always added.
        QueueTracker.trackQueueShow(lanvoTixTransmit)
        arrayList += play_next
        arrayList += enqueue
        arrayList += append_playlist
        // hideWatchLaterOptions overrides canToggleWatchLater.
        if (!hideWatchLaterOptions && canToggleWatchLater(video)) {

            addWatchLaterOption(activity, arrayList, video)
        }
        if (notInterestedAction != null && shouldShowNotInterested(video)) {
            arrayList += createNotInterestedOption(notInterestedAction, video)
        }
        if (IShareConfProvider.getShareConf().isOpen()) {
            addShareOption(arrayList, video, lanvoTixTransmit)
        }
        if (deleteAction != null) {
            addDeleteOption(arrayList, deleteAction)
        }
        if (IFeedbackManager.isSupportContentReport()) {
            arrayList += content_report
        }
        // The labels are read and the selection is handled only after arrange has seen the final
        // list.
        PlaylistItemList.arrange(arrayList)
        ItemSheet(
            activity,
            streamInfoItem,
            PlaylistItemList.labelsFor(activity),
            DialogInterface.OnClickListener { _, option ->
                PlaylistItemList.handleSelection(option, activity, streamInfoItem, lanvoTixTransmit)
            }).show()
    }

    /**
     * The active player's queue is used ahead of the playQueue argument. If both are null, no menu
     * is shown.
     */
    fun showQueueOptions(
        activity: Activity,
        playQueue: PlayQueue?,
        video: StreamItem,
        lanvoTixTransmit: ILanvoTixTransmit,
        function: (() -> Unit)?
    ) {
        ((PlayerHolder.getPlayer()?.playQueue) ?: playQueue)?.let {
            val streamInfoItem = video.toStreamInfoItemFromLive()
            PlaylistItemList.prepare()
            val arrayList = ArrayList<PlaylistItemList>()
            if (!BackgroundPlayHelper.isBackgroundPlayEnable2()) {
            } else {
                IBackgroundPlayLanvoTixManager.getInstance()
                    .logButtonShow(
                        lanvoTixTransmit.getParam("scene")?.second.orEmpty()
                    )
                // The queue entries bind their own actions here. showVideoOptions leaves these
                // entries as they are.
                arrayList += start_here_on_background.apply {
                    // This lambda's lanvoTixTransmit shadows the method parameter and is the
                    // value handed to the action. "it" is the queue resolved when the menu opened.
                    setAction { context, _, lanvoTixTransmit ->
                        if (removeFromQueue(it, video) != null) {
                            // Playback starts only if the item was found and made current in the
                            // queue.
                            NavigationHelper.playOnBackgroundPlayer(context, it, true, lanvoTixTransmit.cloneAll())
                        }
                    }
                }
            }
            if (IPopupPlayConfProvider.isPopupPlayEnabled()) {
                if (video.streamType == StreamType.AUDIO_STREAM) {
                } else {
                    arrayList += start_here_on_popup.apply {
                        // Works like the background entry, but starts the popup player with the
                        // item made current.
                        setAction { context, _, lanvoTixTransmit ->
                            if (removeFromQueue(it, video) != null) {
                                NavigationHelper.playOnPopupPlayer(context, it, true, false, lanvoTixTransmit.cloneAll())
                            }
                        }
                    }
                }
            }
            // function is used only as the delete callback.
            if (function != null) {
                addDeleteOption(arrayList, function)
            }
            PlaylistItemList.arrange(arrayList)
            // The sheet's click handler gets the method's lanvoTixTransmit. The queue actions read
            // their own transmit argument.
            ItemSheet(
                activity,
                streamInfoItem,
                PlaylistItemList.labelsFor(activity),
                DialogInterface.OnClickListener { _, option ->
                    PlaylistItemList.handleSelection(
                        option,
                        activity,
                        streamInfoItem,
                        lanvoTixTransmit
                    )
                }).show()
        }
    }

    fun showVideoOptionsFromView(
        view: View,
        video: IBusinessVideo,
        lanvoTixTransmit: ILanvoTixTransmit,
        deleteAction: ((() -> Unit))? = null,
        notInterestedAction: ((() -> Unit))? = null,
        hideWatchLaterOptions: Boolean = false
    ) {
        // Nothing is shown if no activity can be resolved from the view's context.
        view.context.getActivity()?.let {
            showVideoOptions(
                it,
                video,
                lanvoTixTransmit,
                deleteAction,
                notInterestedAction,
                hideWatchLaterOptions
            )
        }
    }
}
