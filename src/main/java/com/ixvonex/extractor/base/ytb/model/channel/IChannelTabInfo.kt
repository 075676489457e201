/*
 * Serializable description of one channel tab, holding its link, request parameters, tracking data
 * and a selection flag; channelUrl is deprecated.
 */
package com.ixvonex.extractor.base.ytb.model.channel

import java.io.Serializable

/**
 * Extends Serializable, so implementations must keep their state serializable.
 */
interface IChannelTabInfo : Serializable {

    val title: String

    val tabType: String

    @Deprecated("")
    val channelUrl: String

    /**
     * 链接
     */
    val url: String

    val apiUrl: String

    val params: String

    val clickTrackingParams: String

    val isSelected: Boolean

    /**
     * 频道id
     */
    val channelId: String

}
