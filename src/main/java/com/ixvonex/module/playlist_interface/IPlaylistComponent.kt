/*
 * Defines the playlist feature's service contract together with static helpers that forward to one
 * implementation. The implementation is loaded through loadService when the companion object is
 * initialized. Callers use the companion functions to open a playlist detail page or the
 * add-to-playlist dialog, and to read the user-assets entrance item.
 */
package com.ixvonex.module.playlist_interface

import androidx.fragment.app.FragmentManager
import app.service.loadService
import click.ListItem
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylist
import com.ixvonex.modularization.IKeepAutoService
import media.source.VideoSource

interface IPlaylistComponent : IKeepAutoService {
    fun goToPlaylistDetail(
        transmit: ILanvoTixTransmit,
        playlistUrl: String,
        playlistName: String?,
        fragmentManager: FragmentManager?
    )

    fun openAddToPlaylistDialog(source: VideoSource, fragmentManager: FragmentManager)

    fun getUserAssetsPlaylistGroups(playlistList: List<IBusinessPlaylist>?): List<ListItem>?

    val userAssetPlayListEntrance: ListItem?

    companion object {
        // This is resolved once, on first access to the companion, and shared by every helper
        // below.
        val component: IPlaylistComponent = loadService(IPlaylistComponent::class.java)
        // This getter reads the property from the component on every access instead of caching it.
        val userAssetEntrance get() = component.userAssetPlayListEntrance

        fun openPlaylistDetail(
            transmit: ILanvoTixTransmit,
            playlistUrl: String,
            playlistName: String?,
            fragmentManager: FragmentManager? = null,
        ) {
            component.goToPlaylistDetail(transmit, playlistUrl, playlistName, fragmentManager)
        }

        // A null URL returns without opening anything. Any other URL is wrapped as a UrlSource
        // before being forwarded.
        fun openAddToPlaylistDialogForUrl(videoUrl: String?, fragmentManager: FragmentManager) {
            if (videoUrl == null) {
                return
            }
            component.openAddToPlaylistDialog(VideoSource.UrlSource(videoUrl), fragmentManager)
        }

        fun openAddToPlaylistDialogForSource(source: VideoSource, fragmentManager: FragmentManager) {
            component.openAddToPlaylistDialog(source, fragmentManager)
        }
    }
}
