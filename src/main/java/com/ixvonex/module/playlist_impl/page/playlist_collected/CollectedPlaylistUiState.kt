/*
 * Supplies the collected-playlists toolbar with a playlist icon, a badge count starting at zero,
 * the collected title and no action listener.
 */
package com.ixvonex.module.playlist_impl.page.playlist_collected

import android.view.View
import app.text.getString
import lifecycle.ObservableField
import res.IconResources
import res.PlaylistStrings
import ui.toolbar.ToolbarActions

internal class CollectedPlaylistUiState : ToolbarActions {

    override val iconRes = ObservableField(IconResources.playlist)
    override val badgeCount = ObservableField(0)
    /**
     * The title string is resolved once, when this state object is built.
     */
    override val title = ObservableField(PlaylistStrings.collectedTitle.getString())
    override val actionListener = ObservableField<((view: View) -> Unit)?>(null)
}
