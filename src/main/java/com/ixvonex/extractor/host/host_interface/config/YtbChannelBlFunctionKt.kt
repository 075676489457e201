/*
 * Keeps a channel only when its id is not in the channel blacklist and its title contains no
 * blacklisted word. filterChannel applies this test to a list.
 */
@file:JvmName("YtbChannelBlFunctionKt")

package com.ixvonex.extractor.host.host_interface.config

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannel

// 根据频道id和标题判断是否不在黑名单中
fun notExistBlacklist(channel: IBusinessChannel) =
    YtbChannelBlFunction.notExistBlacklist(channel.id) && YtbTitleBlFunction.notExistBlacklist(channel.title)

fun <T : IBusinessChannel> List<T>.filterChannel() =
    filter { notExistBlacklist(it) }
