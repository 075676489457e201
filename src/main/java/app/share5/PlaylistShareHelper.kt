/*
 * Builds a share menu for a playlist and shows it in a dialog, where a click shares the playlist's
 * title and URL. showShareDialog finds the host activity and prepares PlaylistItemList. It adds
 * the share entry only when the share config is open, then arranges the entries and opens
 * ShareDialog. Both the entry's action and the dialog listener call IShareManager.shareLink. The
 * entry carries a cloned transmit tagged info=playlist, while the listener uses the caller's
 * transmit unchanged.
 */
package app.share5

import android.content.Context
import android.content.DialogInterface
import android.view.View
import app.ext.getActivity
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylist
import com.ixvonex.module.share_interface.IShareLanvoTixManager
import com.ixvonex.module.share_interface.IShareConfProvider
import com.ixvonex.module.share_interface.IShareManager
import dialog.ShareDialog
import menuentry.Action
import menuentry.PlaylistItemList
import playback.StreamInfoItem

/**
 * Builds and shows the share dialog for a playlist.
 */
object PlaylistShareHelper {
    private fun addShareEntry(
        entries: ArrayList<PlaylistItemList>,
        playlist: IBusinessPlaylist,
        lanvoTixTransmit: ILanvoTixTransmit
    ) {
        // The share entry gets this "info"-tagged transmit, while the dialog listener gets the
        // lanvoTixTransmit passed in.
        val lanvoTixTransmitCopy = lanvoTixTransmit.cloneAll().apply {
            addParam("info", "playlist")
        }
        // Points the share entry's action at this playlist before it is added to the list.
        val share = PlaylistItemList.share
        share.setAction(PlaylistShareCallback(playlist, lanvoTixTransmitCopy))
        // Reported with the tagged copy, so the show event and a later share from this entry both
        // carry info=playlist.
        IShareLanvoTixManager.shareButtonShow(lanvoTixTransmitCopy)
        entries.add(share)
    }

    /**
     * Shows the share dialog when sharing is enabled.
     */
    fun showShareDialog(
        view: View,
        playlist: IBusinessPlaylist,
        lanvoTixTransmit: ILanvoTixTransmit
    ) {
        // Without an activity nothing can host the dialog, so the call returns silently.
        val activity = view.context.getActivity()
        if (activity == null) {
            return
        }
        PlaylistItemList.prepare()
        val entries = arrayListOf<PlaylistItemList>()
        if (IShareConfProvider.getShareConf().isOpen()) {
            addShareEntry(entries, playlist, lanvoTixTransmit)
        }
        // When sharing is turned off the list stays empty, and no dialog is shown at all.
        if (entries.isEmpty()) {
            return
        }
        PlaylistItemList.arrange(entries)
        ShareDialog(
            activity,
            PlaylistItemList.labelsFor(activity),
            PlaylistShareDialogListener(playlist, lanvoTixTransmit),
            playlist.title,
            playlist.channelName
        ).show()
    }

    class PlaylistShareCallback(
        private val playlist: IBusinessPlaylist,
        private val lanvoTixTransmit: ILanvoTixTransmit
    ) : Action {
        override fun invoke(
            context: Context?,
            timeStampSetting: StreamInfoItem,
            transmit: ILanvoTixTransmit
        ) {
            IShareManager.shareLink(playlist.title, playlist.url, lanvoTixTransmit)
        }
    }

    class PlaylistShareDialogListener(
        private val playlist: IBusinessPlaylist,
        private val lanvoTixTransmit: ILanvoTixTransmit
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            // The which argument is ignored, so any click on the dialog shares the same link.
            IShareManager.shareLink(playlist.title, playlist.url, lanvoTixTransmit)
        }
    }
}
