/*
 * Backs a create-playlist overlay. The layout binds titleInput and the two click handlers, and the
 * overlay host watches the dismiss and cancel flags. setSource and setSourceId must both be called
 * before a create click, otherwise the click only cancels. A valid title creates the playlist
 * through the app-level PlaylistViewModel with the source id, records a tracking event and posts
 * dismiss.
 */
package com.ixvonex.module.playlist_impl.page.playlist_create

import android.view.View
import app.playlist2.PlaylistViewModel
import app.tracking.LanvoTixTracker
import app.ui.overlay.OverlayStateSource
import com.ixvonex.base_impl.mvvm.PageViewModel
import lifecycle.ObservableField
import media.source.VideoSource
import res.IconResources
import res.PlaylistStrings

class PlaylistCreateViewModel : PageViewModel(), OverlayStateSource {

    val observeDismiss = ObservableField(false)
    val observeCancel = ObservableField(false)
    override fun observeDismiss() = observeDismiss
    override fun observeCancel() = observeCancel

    val hintResId = IconResources.createHint
    val titleResId = IconResources.createTitle
    val titleInput = ObservableField<String>()

    /**
     * The app-level view model is fetched on first use, which in this code is a successful create
     * click.
     */
    private val playlistRepositoryLazy =
        lazy { getAppViewModel(PlaylistViewModel::class.java, null) }
    val playlistRepository: PlaylistViewModel get() = playlistRepositoryLazy.value

    private var sourceId: String? = null
    private var source: VideoSource? = null

    fun onCancelClick(view: View) {
        observeCancel.post(true)
    }

    fun onCreateClick(view: View) {
        val s = source
        val id = sourceId
        // Both values are required, although only the id is passed to createPlaylist.
        if (s == null || id == null) {
            observeCancel.post(true)
            return
        }
        val title = titleInput.get()
        // A null, empty or whitespace-only title such as "   " returns silently. No toast is shown
        // and the overlay stays open.
        if (title.isNullOrBlank()) {
            return
        }
        // Titles containing angle brackets are rejected.
        if (title.contains("<") || title.contains(">")) {
            toast(PlaylistStrings.invalidInput, "", true)
            return
        }

        playlistRepository.createPlaylist(title, id)
        LanvoTixTracker.trackPlaylist("create")
        observeDismiss.post(true)
    }

    fun setSourceId(id: String?) {
        sourceId = id
    }

    fun setSource(source: VideoSource?) {
        this.source = source
    }
}
