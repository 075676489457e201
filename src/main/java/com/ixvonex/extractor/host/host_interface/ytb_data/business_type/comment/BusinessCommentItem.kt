/*
 * Builds a comment record from a JSON object and returns null when the input is null or lacks an
 * "actions" array. Each parsed action's params string is routed by its type into one of eight
 * fields, such as like, dislike, reply and delete. Plain fields are read with the string and
 * boolean helpers. Nested replies are parsed by calling the same method recursively, and attached
 * messages are parsed through BusinessCommentMsg.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getBoolean
import com.ixvonex.extractor.host.host_interface.util.getJsonArray
import com.ixvonex.extractor.host.host_interface.util.getString
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.BusinessActionItem

/**
 * The four mutable properties (isLiked, isDisliked, likeCount, replyCount) can change on an
 * instance after parsing, while every params string stays fixed. Because this is a data class,
 * equals compares those mutable values too.
 */
data class BusinessCommentItem(
    override val id: String,
    override val image: String,
    override val title: String,
    override val desc: String,
    override val videoUrl: String,
    override val isMyComment: Boolean,

    override val channelId: String,
    override val channelUrl: String,
    override val channelImage: String,
    override val channelName: String,

    override val publishAt: String,

    override var isLiked: Boolean,
    override var isDisliked: Boolean,
    override var likeCount: String,

    override var replyCount: String,
    override val likeParams: String,
    override val removeLikeParams: String,
    override val dislikeParams: String,
    override val removeDislikeParams: String,
    override val replyParams: String,
    override val updateParams: String,
    override val deleteParams: String,
    override val replyListParams: String,
    override val replyComments: List<IBusinessCommentItem>,
    override val commentMsgList: List<IBusinessCommentMsg>
) : IBusinessCommentItem {
  companion object {
    /**
     * Actions are resolved before any other field is read, so a comment with no "actions" array
     * never has its other fields read.
     */
    fun convertFromJson(content: JsonObject?): BusinessCommentItem? {
      if (content == null) {
        return null
      }
      // a comment without an "actions" array is not parsed
      val actions = content.getJsonArray("actions")
          ?.filterIsInstance<JsonObject>()
          ?.mapNotNull { item ->
            BusinessActionItem.convertFromJson(item)
          } ?: return null
      // Each params field starts as an empty string. An empty value means no action of that type
      // was present.
      var dislikeParams = ""
      var updateParams = ""
      var replyListParams = ""
      var likeParams = ""
      var replyParams = ""
      var removeDislikeParams = ""
      var removeLikeParams = ""
      var deleteParams = ""
      // A type that appears twice keeps the params of its last occurrence. For replyListParams,
      // order matters: with unknown "X"(a) followed by "REPLY_COMMENT_LIST"(b), the result is b.
      // With only "X"(a) then "Y"(c), the result is a.
      actions.forEach { action ->
        when (action.type) {
          "DISLIKE" -> {
            dislikeParams = action.params
          }
          "UPDATE" -> {
            updateParams = action.params
          }
          "REPLY_COMMENT_LIST" -> {
            replyListParams = action.params
          }
          "LIKE" -> {
            likeParams = action.params
          }
          "REPLY" -> {
            replyParams = action.params
          }
          "REMOVE_DISLIKE" -> {
            removeDislikeParams = action.params
          }
          "REMOVE_LIKE" -> {
            removeLikeParams = action.params
          }
          "DELETE" -> {
            deleteParams = action.params
          }
          else -> {
            // Any action type not listed above lands in replyListParams only while it is still
            // empty, so it never replaces the value set by "REPLY_COMMENT_LIST".
            if (replyListParams.isEmpty()) {
              replyListParams = action.params
            }
          }
        }
      }
      val isLike = content.getBoolean("isLiked")
      val isDislike = content.getBoolean("isDisliked")
      val id = content.getString("id")
      val image = content.getString("image")
      val title = content.getString("title")
      val desc = content.getString("desc")
      val videoUrl = content.getString("videoUrl")
      val isMyComment = content.getBoolean("isMyComment")
      val channelId = content.getString("channelId")
      val channelUrl = content.getString("channelUrl")
      val channelImage = content.getString("channelImage")
      val channelName = content.getString("channelName")
      val publishAt = content.getString("publishAt")
      val likeCount = content.getString("likeCount")
      val replyCount = content.getString("replyCount")
      // Each reply goes through this same method, so a reply with no "actions" array is dropped by
      // mapNotNull. Gson's asJsonObject throws on an entry that is not an object; the actions list
      // instead filters those entries out with filterIsInstance.
      val replyComments = content.getJsonArray("replyComments")
          ?.mapNotNull { item ->
            convertFromJson(item.asJsonObject)
          } ?: emptyList()
      // A missing "commentMsgList" yields an empty list, and entries for which
      // BusinessCommentMsg.convertFromJson returns null are left out.
      val commentMsgList = content.getJsonArray("commentMsgList")
          ?.mapNotNull { item ->
            BusinessCommentMsg.convertFromJson(item.asJsonObject)
          } ?: emptyList()
      // Arguments are passed by name, so their grouping here does not need to follow the order of
      // the constructor parameters.
      return BusinessCommentItem(
          id = id,
          image = image,
          title = title,
          desc = desc,

          isLiked = isLike,
          isDisliked = isDislike,

          likeParams = likeParams,
          removeLikeParams = removeLikeParams,
          dislikeParams = dislikeParams,
          removeDislikeParams = removeDislikeParams,
          likeCount = likeCount,

          channelId = channelId,
          channelUrl = channelUrl,
          channelImage = channelImage,
          channelName = channelName,

          deleteParams = deleteParams,
          replyParams = replyParams,
          replyListParams = replyListParams,
          replyCount = replyCount,
          replyComments = replyComments,
          commentMsgList = commentMsgList,

          publishAt = publishAt,
          videoUrl = videoUrl,
          isMyComment = isMyComment,

          updateParams = updateParams,
      )
    }
  }
}
