/*
 * Named integer status codes: succeed is 200, and unknown is a separate distinct value.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type

object BusinessResponseStatusCode {
    const val unknown = 4040404
    const val succeed = 200
}
