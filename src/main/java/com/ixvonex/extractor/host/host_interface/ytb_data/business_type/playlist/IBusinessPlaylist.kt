package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData

interface IBusinessPlaylist : IBusinessYtbData {
    val id: String
    val url: String
    val channelId: String
    val channelUrl: String
    val channelName: String
    val channelImage: String
    val image: String
    val contentType: String
    val title: String
    val desc: String
    val updateTime: String
    val videoCount: String
}
