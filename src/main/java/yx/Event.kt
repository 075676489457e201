package yx

import free.tube.premium.dzapk.R

/** Toast texts of the playlist edits (each takes the playlist's name). */
object Event {
    val playlistCreateSuccess = R.string.playlist_create_success
    val playlistCreateFail = R.string.playlist_create_fail
    val playlistAddSuccess = R.string.playlist_add_success
    val playlistAddFail = R.string.playlist_add_fail
    val playlistRemoveSuccess = R.string.playlist_remove_success
    val playlistRemoveFail = R.string.playlist_remove_fail
}
