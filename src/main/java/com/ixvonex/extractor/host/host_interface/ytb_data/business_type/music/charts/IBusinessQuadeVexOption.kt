package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.charts

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData

interface IBusinessQuadeVexOption : IBusinessYtbData{

    /**
     * Nullable here, though BusinessQuadeVexOption always supplies a non-null title.
     */
    val title: String?

    val isSelected: Boolean

    val params: String
}
