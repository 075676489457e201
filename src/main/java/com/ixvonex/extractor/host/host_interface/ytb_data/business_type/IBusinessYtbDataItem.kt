package com.ixvonex.extractor.host.host_interface.ytb_data.business_type

/**
 * An entry of a mixed list (video, playlist, mix, channel), told apart by its class.
 */
interface IBusinessYtbDataItem : IBusinessYtbData
