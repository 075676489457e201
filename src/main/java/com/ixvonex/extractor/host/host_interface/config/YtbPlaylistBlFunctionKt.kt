/*
 * Keeps a playlist only if its id, channel id, title and channel name all pass their blacklists.
 * The && chain stops at the first hit, so later lookups are skipped.
 */
@file:JvmName("YtbPlaylistBlFunctionKt")

package com.ixvonex.extractor.host.host_interface.config

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylist

fun <T : IBusinessPlaylist> List<T>.filterPlaylist() =
    filter { notExistBlacklist(it) }

fun notExistBlacklist(playlist: IBusinessPlaylist) = with(playlist) {
    YtbPlaylistBlFunction.notExistBlacklist(id) &&
            YtbChannelBlFunction.notExistBlacklist(channelId) &&
            YtbTitleBlFunction.notExistBlacklist(title) &&
            YtbTitleBlFunction.notExistBlacklist(channelName) }
