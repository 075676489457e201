/*
 * Turns a shorts detail response, given as a content object plus an optional params object, into
 * one immutable model.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.shorts

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData

data class ShortsDetailData(
    val content: ShortsContent,
    val params: ShortsDetailParam?
) : IBusinessYtbData {
    companion object {
        /**
         * A null params argument gives null params instead of failing, while content is always
         * handed to ShortsContent for conversion.
         */
        fun convertFromJson(content: JsonObject, params: JsonObject?): ShortsDetailData {
            return ShortsDetailData(
                content = ShortsContent.convertFromJson(content),
                params = params?.let { ShortsDetailParam.convertFromJson(it) }
            )
        }
    }
}
