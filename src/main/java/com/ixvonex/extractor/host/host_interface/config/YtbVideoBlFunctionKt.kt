/*
 * Filters business videos against the config blacklists, keeping a video only when its id, channel
 * id, title and channel name are all unlisted.
 */
@file:JvmName("YtbVideoBlFunctionKt")

package com.ixvonex.extractor.host.host_interface.config

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo

fun <T> List<T>.filterVideo(): List<T> where T : IBusinessVideo {
    return this.filterTo(ArrayList()) {
        notExistBlacklist(it)
    }
}

fun notExistBlacklist(video: IBusinessVideo): Boolean = with(video) {
    // Checks stop at the first listed field, and the channel name is tested against the title
    // blacklist.
    YtbVideoBlFunction.notExistBlacklist(id)
            && YtbChannelBlFunction.notExistBlacklist(channelId)
            && YtbTitleBlFunction.notExistBlacklist(title)
            && YtbTitleBlFunction.notExistBlacklist(channelName)
}
