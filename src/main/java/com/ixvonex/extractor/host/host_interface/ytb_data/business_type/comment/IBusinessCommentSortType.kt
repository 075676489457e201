package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData

interface IBusinessCommentSortType : IBusinessYtbData {
    val title: String
    val sortParams: String
}
