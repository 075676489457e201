/*
 * Turns one page of a Shorts comment response into a pager object. Comment items come from the
 * array inside content(), the add-comment value comes from the params object, and the continuation
 * token comes from nextPage().
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.shorts

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getJsonArray
import com.ixvonex.extractor.host.host_interface.util.getJsonObject
import com.ixvonex.extractor.host.host_interface.util.getString
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbPagerData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.content
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.nextPage
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.BusinessCommentItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.IBusinessCommentItem

data class ShortsCommentListData(
    val commentList: List<IBusinessCommentItem>?,
    val addParams: String?,
    override val nextPage: String
) : IBusinessYtbPagerData {

    companion object {
        fun convertFromJson(data: JsonObject?): ShortsCommentListData? {
            // Nothing is built unless content() yields an object, so both a null data and a
            // response without content end here with null.
            val content = data.content() ?: return null
            val params = data.getJsonObject("params")
            return ShortsCommentListData(
                commentList = content.getJsonArray("commentList")?.mapNotNull {
                    // mapNotNull drops items that BusinessCommentItem does not convert, so the
                    // list can be shorter than the JSON array; a non-object element makes
                    // asJsonObject throw.
                    BusinessCommentItem.convertFromJson(it.asJsonObject)
                },
                addParams = params.getString("addComment"),
                nextPage = data.nextPage()
            )
        }
    }
}
