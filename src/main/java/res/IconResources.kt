package res

import free.tube.premium.dzapk.R

/** Resources of the playlist pages: the create dialog's hint and title, the toolbar icons, the detail page's icon attributes. */
object IconResources {
    val createHint = R.string.playlist_create_hint
    val createTitle = R.string.playlist_create_title
    val playlist = R.drawable.ic_playlist_collected
    val defaultToolbarIcon = R.drawable.ic_toolbar_back
    val reportIcon = R.drawable.ic_toolbar_report
    val expandIcon = R.attr.playlistDescExpandIcon
    val collapseIcon = R.attr.playlistDescCollapseIcon
    val likedIcon = R.attr.playlistLikedIcon
    val notLikedIcon = R.attr.playlistNotLikedIcon
}
