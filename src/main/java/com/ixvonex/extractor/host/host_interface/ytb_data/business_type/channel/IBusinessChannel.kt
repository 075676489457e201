package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData

interface IBusinessChannel : IBusinessYtbData {
    val id: String
    val url: String
    val image: String
    val title: String
    val desc: String
    val subscriberCount: String
    val videoCount: String
    val contentType: String
    var haveSubscribed: Boolean
    val subscribeParam: String
    val unsubscribeParam: String
}
