/*
 * Turns a notification's comment-thread JSON into an immutable model. Header text, thumbnail and
 * video id come from the object's content section, each comment entry is converted by
 * BusinessCommentItem, and the paging token comes from the outer object.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.notifacation

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getJsonArray
import com.ixvonex.extractor.host.host_interface.util.getString
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.content
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.nextPage
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.BusinessCommentItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.IBusinessCommentItem

data class BusinessNotificationComments(
    override val headerText: String,
    override val headerThumbnail: String,
    override val videoId: String,
    override val commentList: List<IBusinessCommentItem>,
    override val nextPage: String
) : IBusinessNotificationComments {


    companion object {

        fun convertFromJson(data: JsonObject?): BusinessNotificationComments? {
            if (data == null) {
                return null
            }
            // Without a content section there is nothing usable, so the whole conversion returns
            // null rather than a half-filled object.
            val content = data.content() ?: return null
            val headerText = content.getString("headerText")
            val headerThumbnail = content.getString("headerThumbnail")
            val videoId = content.getString("videoId")
            // Entries whose conversion yields null are dropped, and a missing array becomes an
            // empty list, so commentList is never null.
            val commentList = content.getJsonArray("commentList")?.mapNotNull {
                BusinessCommentItem.convertFromJson(it.asJsonObject)
            } ?: listOf()
            // This is called on data rather than content, so the token comes from the outer
            // object.
            val nextPage = data.nextPage()
            return BusinessNotificationComments(
                headerText,
                headerThumbnail,
                videoId,
                commentList,
                nextPage
            )
        }

    }
}
