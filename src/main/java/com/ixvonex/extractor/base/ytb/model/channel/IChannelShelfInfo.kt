/*
 * Read-only channel shelf: title, subtitle, infoType and a list of IBaseItem entries; its other
 * fields are all deprecated.
 */
package com.ixvonex.extractor.base.ytb.model.channel

import com.ixvonex.extractor.base.ytb.model.IBaseItem

interface IChannelShelfInfo {

    /**
     * 标题
     */
    val title: String

    @Deprecated("")
    val actionType: String

    /**
     * 具体栏目的链接
     */
    @Deprecated("")
    val url: String

    /**
     * A plain String, so nothing here limits which info types may appear.
     */
    val infoType: String

    @Deprecated("")
    val browseId: String

    @Deprecated("")
    val apiUrl: String

    /**
     * 描述
     */
    val subTitle: String

    @Deprecated("")
    val clickTrackingParams: String

    /**
     * 条目列表
     */
    val itemList: List<IBaseItem>

}
