package com.ixvonex.extractor.host.host_interface.ytb_data.business_type

/**
 * Plain carrier pairing a status code with its payload; compare statusCode against
 * BusinessResponseStatusCode.
 */
class BusinessResponse<R>(
    override val statusCode: Int,
    realData: R?
) : IBusinessResponse<R> {
    // A reply that failed to convert leaves the payload null whatever R says; statusCode tells.
    @Suppress("UNCHECKED_CAST")
    override val realData: R = realData as R
}
