package yx

import free.tube.premium.dzapk.R

/** Toast texts of the playlist edits (the edits take the playlist's name). */
object Event {
    val playlistCreateSuccess = R.string.playlist_create_success
    val playlistCreateFail = R.string.playlist_create_fail
    val playlistAddSuccess = R.string.playlist_add_success
    val playlistAddFail = R.string.playlist_add_fail
    val playlistRemoveSuccess = R.string.playlist_remove_success
    val playlistRemoveFail = R.string.playlist_remove_fail
    val likeSuccess = R.string.playlist_like_success
    val likeFailed = R.string.playlist_like_fail
    val removeLikeSuccess = R.string.playlist_remove_like_success
    val removeLikeFailed = R.string.playlist_remove_like_fail
}
