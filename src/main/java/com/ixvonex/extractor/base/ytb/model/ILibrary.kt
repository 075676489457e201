/*
 * Read-only library snapshot; the like and watch-later lists are deprecated, while their total
 * counts, history and playlists remain.
 */
package com.ixvonex.extractor.base.ytb.model

interface ILibrary {

    @Deprecated("")
    val likeList: List<IVideoItem>
    val likeTotalCount: String

    @Deprecated("")
    val watchLaterList: List<IVideoItem>
    val watchLaterTotalCount: String


    val historyList: List<IHistoryVideoItem>

    val playlistList: List<IPlaylistItem>

}
