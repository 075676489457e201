/*
 * Read-only playlist tab content: shelves, playlist items, filters and one sort descriptor;
 * hasMorePlaylists is deprecated.
 */
package com.ixvonex.extractor.base.ytb.model.channel.tab_playlist

import com.ixvonex.extractor.base.ytb.model.IPlaylistItem
import com.ixvonex.extractor.base.ytb.model.channel.IChannelShelfInfo
import com.ixvonex.extractor.base.ytb.model.channel.IChannelSortInfo
import com.ixvonex.extractor.base.ytb.model.channel.IChannelTabInfo

interface IChannelPlaylistInfo {

    @Deprecated("")
    val hasMorePlaylists: Boolean

    /**
     * shelf 栏目列表
     */
    val shelfList: List<IChannelShelfInfo>

    /**
     * 具体的列表内容
     */
    val itemList: List<IPlaylistItem>

    /**
     * Filters reuse IChannelTabInfo, so each carries its own url, params and isSelected flag.
     */
    val filter: List<IChannelTabInfo>

    val sort: IChannelSortInfo

}
