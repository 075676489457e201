/*
 * Describes one playlist shown as a choice in an action list, holding its actions, id and title
 * plus two boolean flags, isContains and isPrivacy.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem

interface IBusinessPlaylistOptionItem: IBusinessYtbData {
    val actions:List<IBusinessActionItem>
    val id:String
    val title:String
    val isContains:Boolean
    val isPrivacy:Boolean
}
