package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.analyse

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData

interface IBusinessAnalyseInfo : IBusinessYtbData {
    val videoList: List<IBusinessVideoInfo>
    val audioList: List<IBusinessVideoInfo>
    val captionList: List<IBusinessCaption>
    val ytOtfCount: Int
    val dashManifestUrl: String
    val hlsManifestUrl: String
}
