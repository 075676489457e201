package com.ixvonex.extractor.host.host_interface.ytb_data.business_type

/**
 * Plain carrier pairing a status code with its payload; compare statusCode against
 * BusinessResponseStatusCode.
 */
data class BusinessResponse<R>(
    override val statusCode: Int,
    override val realData: R
) : IBusinessResponse<R>
