package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.featured

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbPagerData

interface IBusinessMusicFeaturedHome : IBusinessYtbPagerData {
    val shelfList: List<IBusinessMusicShelfData>
}
