package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getString

/**
 * The playlist a playlist.createQueue request made: its id, read from the reply's content.
 */
class PlaylistIdContent(private val playlistId: String) {

    fun getPlaylistId(): String = playlistId

    companion object {
        fun parse(content: JsonObject): PlaylistIdContent = PlaylistIdContent(content.getString("playlistId"))
    }
}
