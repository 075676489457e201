package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.notifacation

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbPagerData

interface IBusinessNotificationResult : IBusinessYtbPagerData {
    val itemList: List<IBusinessNotificationItem>
}
