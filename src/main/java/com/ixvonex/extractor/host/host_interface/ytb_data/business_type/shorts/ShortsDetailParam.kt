/*
 * Reads the comment settings attached to a shorts detail response: a comment list string and the
 * offered sort types, each sort entry converted by BusinessCommentSortType.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.shorts

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getJsonArray
import com.ixvonex.extractor.host.host_interface.util.getString
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.BusinessCommentSortType

data class ShortsDetailParam(
    val commentList: String,
    val commentSort: List<BusinessCommentSortType>
) : IBusinessYtbData {
    companion object {
        fun convertFromJson(data: JsonObject): ShortsDetailParam {
            return ShortsDetailParam(
                commentList = data.getString("commentList"),
                commentSort = data.getJsonArray("commentSort")?.mapNotNull {
                    BusinessCommentSortType.convertFromJson(it.asJsonObject)
                } ?: emptyList()
            )
        }
    }
}
