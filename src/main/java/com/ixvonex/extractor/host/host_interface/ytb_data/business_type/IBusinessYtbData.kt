package com.ixvonex.extractor.host.host_interface.ytb_data.business_type

/**
 * The root of every business model the data services hand to screens.
 */
interface IBusinessYtbData : java.io.Serializable
