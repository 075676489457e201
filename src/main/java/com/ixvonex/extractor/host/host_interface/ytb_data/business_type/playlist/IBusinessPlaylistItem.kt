/*
 * Describes a playlist entry that can sit among mixed result items, restating the inherited
 * playlist fields as non-null strings and adding a list of actions offered for the entry.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbDataItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem

interface IBusinessPlaylistItem: IBusinessPlaylist, IBusinessYtbDataItem {
    override val id: String
    override val url: String
    override val channelId: String
    override val channelUrl: String
    override val channelName: String
    override val channelImage: String
    override val image: String
    override val contentType: String
    override val title: String
    override val desc: String
    override val updateTime: String
    override val videoCount: String
    /**
     * Declared here rather than inherited, since it carries no override, so only full playlist
     * items expose it.
     */
    val optionList:List<IBusinessActionItem>
}
