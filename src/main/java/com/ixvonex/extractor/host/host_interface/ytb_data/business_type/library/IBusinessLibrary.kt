package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.library

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylist
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo

interface IBusinessLibrary : IBusinessYtbData {
    val watchLaterTotalCount: String
    val likeTotalCount: String
    val historyList: List<IBusinessVideo>
    val watchLaterList: List<IBusinessVideo>
    val playlistList: List<IBusinessPlaylist>
    val likeList: List<IBusinessVideo>
}
