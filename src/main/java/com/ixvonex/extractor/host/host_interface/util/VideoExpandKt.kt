/*
 * Finds the first action in a video's option list whose type equals the given string, giving null
 * for a null video, a null list or no match.
 */
@file:JvmName("VideoExpandKt")

package com.ixvonex.extractor.host.host_interface.util

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo

inline fun IBusinessVideo?.option(type: String): IBusinessActionItem? = this?.optionList?.find {
    it.type == type
}
