/*
 * Helpers that treat a shorts record as failed only when both status and msg are non-blank.
 */
@file:JvmName("BusinessShortsPlayerInfoKt")

package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.shorts

fun IBusinessShortsPlayerInfo.hasReason(): Boolean {
    return status.isNotBlank() && msg.isNotBlank()
}

fun IBusinessShortsPlayerInfo.errorStatus(): String? {
    return if (hasReason().not()) {
        null
    } else status
}
