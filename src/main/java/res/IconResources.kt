package res

import free.tube.premium.dzapk.R

/** Resources of the playlist pages: the create dialog's hint and title, the collected playlists' toolbar icon. */
object IconResources {
    val createHint = R.string.playlist_create_hint
    val createTitle = R.string.playlist_create_title
    val playlist = R.drawable.ic_playlist_collected
}
