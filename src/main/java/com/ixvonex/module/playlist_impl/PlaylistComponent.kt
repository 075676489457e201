package com.ixvonex.module.playlist_impl

import app.activity.ActivityStackManager
import app.library.adapters.MixesItem
import app.library.adapters.MyPlaylistHeadItem
import app.library.adapters.MyPlaylistItem
import androidx.fragment.app.FragmentManager
import click.ListItem
import com.ixvonex.base_impl.init.view_model.IAppViewModelProviderWrap
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.BusinessMixesItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylist
import com.ixvonex.module.playlist_interface.IPlaylistComponent
import ui.dialog.DialogMode
import app.ext.getSupportFragmentManager
import app.media.source.MediaSourceAware
import media.source.VideoSource
import app.playlist.add.PlaylistAddDialog
import playlist.detail.PlaylistDetailFragment
import app.proxy.MixesProxy
import app.proxy.PlaylistProxy
import res.TransitionAnims
import ui.route.FragmentIds
import app.tracking.LanvoTixTracker
import app.playlist2.PlaylistViewModel

class PlaylistComponent: IPlaylistComponent {

    private val appViewModel by lazy {
        IAppViewModelProviderWrap.getInstance().getAppViewModelProvider().get(PlaylistViewModel::class.java)
    }

    override val userAssetPlayListEntrance: MyPlaylistHeadItem get() = MyPlaylistHeadItem()

    override fun openAddToPlaylistDialog(source: VideoSource, fragmentManager: FragmentManager) {
        PlaylistAddDialog.newInstance(source).dispatchShow(listOf(DialogMode.Cover), fragmentManager)
    }

    /**
     * The head item always comes first, even when list is null or empty. BusinessMixesItem entries
     * become MixesItem; all others become MyPlaylistItem.
     */
    override fun getUserAssetsPlaylistGroups(list: List<IBusinessPlaylist>?): List<ListItem> =
        ArrayList<ListItem>().apply {
            add(MyPlaylistHeadItem())
            list?.let {
                addAll(it.map { playList ->
                    if (playList is BusinessMixesItem) MixesItem(MixesProxy(playList))
                    else MyPlaylistItem(PlaylistProxy(playList))
                })
            }
        }

    override fun goToPlaylistDetail(
        transmit: ILanvoTixTransmit,
        playlistUrl: String,
        playlistName: String?,
        fragmentManager: FragmentManager?
    ) {
        // The start is tracked before the open is attempted, so it is logged even when opening
        // fails.
        LanvoTixTracker.trackStart(transmit)

        // If the caller passes no manager, use the first created activity that is a
        // MediaSourceHost. fmToBuild stays null if there is none.
        val fmToBuild = fragmentManager ?: ActivityStackManager.instance.getCreatedActivities()
            .find { act -> act is MediaSourceAware }
            ?.let { getSupportFragmentManager(it) }

        // Success needs a resumed MediaSourceHost fragment and dalnelio.O0() to be false.
        // Otherwise the block yields null and the failure is logged.
        val success = fmToBuild?.run {
            val targetFragment = fragments.find {
                it.isResumed && it is MediaSourceAware
            }
            // The detail page goes into that fragment's child manager and onto the back stack. A
            // null playlistName is passed as an empty string.
            targetFragment?.childFragmentManager?.takeIf { !it.isStateSaved }?.apply {
                beginTransaction().setCustomAnimations(TransitionAnims.enterAnim, TransitionAnims.exitAnim, TransitionAnims.enterAnim, TransitionAnims.exitAnim)
                    .add(FragmentIds.container, PlaylistDetailFragment.newInstance(transmit.cloneAll(), playlistUrl, playlistName ?: ""))
                    .addToBackStack(PlaylistDetailFragment::class.java.simpleName)
                    .commit()
            }
        } != null

        if (success) return

        //打开失败
        LanvoTixTracker.log("open_fail",
            "type" to "playlist",
            "cutAct" to ActivityStackManager.getTopCreatedActivity().toString(),
            "cutRumAct" to ActivityStackManager.getTopResumedActivity().toString(),
            "fragments" to (fmToBuild?.fragments?.map { it.javaClass.simpleName }).toString(),
            *transmit.toPairArray()
        )
    }
}
