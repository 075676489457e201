package com.ixvonex.extractor.host.host_interface.ytb_data.business_type

/**
 * A detail page model (video, playlist, channel).
 */
interface IBusinessYtbDataDetail : IBusinessYtbData
