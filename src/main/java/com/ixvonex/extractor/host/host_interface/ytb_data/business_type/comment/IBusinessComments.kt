package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbPagerData

interface IBusinessComments : IBusinessYtbPagerData {
    val commentCount: String
    val commentList: List<IBusinessCommentItem>
    val sortTypeList: List<IBusinessCommentSortType>
    val addParams: String
    val hasChannel: Boolean
}
