/*
 * Read-only pair of status code and payload; R is covariant, so a subtype payload response fits a
 * supertype one.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type

interface IBusinessResponse<out R> {
    val statusCode: Int
    val realData: R
}
