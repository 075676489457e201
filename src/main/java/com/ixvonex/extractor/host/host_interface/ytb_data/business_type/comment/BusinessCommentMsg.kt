/*
 * Maps one JSON fragment of a comment's text to its text, channelId and channelUrl, reading each
 * key with the shared getString helper.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getString

data class BusinessCommentMsg(
  override val text: String,
  override val channelId: String,
  override val channelUrl: String
) : IBusinessCommentMsg {

  companion object {
    fun convertFromJson(content: JsonObject?): BusinessCommentMsg? {
      if (content == null) {
        return null
      }

      // Each key is read without checking that it is present.
      return BusinessCommentMsg(
        content.getString("text"),
        content.getString("channelId"),
        content.getString("channelUrl")
      )
    }
  }
}
