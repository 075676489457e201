/*
 * Sends comment actions (listing, paging, adding, editing, deleting, liking and disliking) as JSON
 * requests and parses the responses. Every method follows the same order. It logs the action and
 * its params string, then switches to dispatcher. There it builds a JsonObject whose shared fields
 * come from addCommonRequestParams with the action name, adds the video URL and params, passes it
 * to requestData, and parses the result with a converter chosen for that action.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.module

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.parseDataBy
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.IBusinessCommentItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.IBusinessComments
import com.ixvonex.extractor.host.host_interface.ytb_data.common_parameters.addCommonRequestParams
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * Holds no fields of its own, so each request is built only from the method's arguments.
 */
class CommentYtbDataService : IYtbDataService {

    /**
     * response is [IBusinessCommentItem] or Error
     */
    suspend fun requestUpdateReply(
        videoUrl: String,
        updateParams: String,
        isComment: Boolean,
        updateText: String
    ) = run {
        // Top-level comments and replies differ only in the action name. Both responses are read
        // by RequestAddReplyConverter.
        val type = if (isComment) {
            "video.updateComment"
        } else {
            "video.updateCommentReply"
        }
        // Logging runs on the caller's context, before the switch, and writes the full params
        // string.
        Logger.tag("CommentYtbDataService").log("$type params: $updateParams")
        // The caller suspends until the request and parsing finish on dispatcher; the block's last
        // expression becomes the method's result.
        withContext(dispatcher) {
            val json = JsonObject().apply {
                addCommonRequestParams(type)
                addProperty("videoUrl", videoUrl)
                addProperty("commentText", updateText)
                // The params string is passed through unchanged; this method never reads or builds
                // it.
                addProperty("params", updateParams)
            }
            // The .value step unwraps the parse result, so callers receive the comment item or the
            // error directly, as the KDoc says.
            requestData(json).parseDataBy(RequestAddReplyConverter).value
        }
    }

    /**
     * response is Success or Error
     */
    suspend fun requestDeleteReply(
        deleteParams: String,
        videoUrl: String,
    ) = run {
        Logger.tag("CommentYtbDataService").log("requestDeleteReply params: $deleteParams")
        withContext(dispatcher) {
            val json = JsonObject().apply {
                addCommonRequestParams("video.deleteComment")
                addProperty("videoUrl", videoUrl)
                addProperty("params", deleteParams)
            }
            // Unlike add and edit, the delete response is mapped to a plain Success or Error, not
            // to a comment item.
            requestData(json).parseDataBy(ParseDeleteReplyResult).value
        }
    }


    /**
     * response is [IBusinessCommentItem] or Error
     */
    suspend fun requestAddReply(
        videoUrl: String,
        replyParams: String,
        isComment: Boolean,
        commentText: String
    ) = run {
        // Top-level comments and replies differ only in the action name. Both responses are read
        // by RequestAddReplyConverter.
        val type = if (isComment) {
            "video.addComment"
        } else {
            "video.addCommentReply"
        }
        Logger.tag("CommentYtbDataService").log("$type params: $replyParams")
        withContext(dispatcher) {
            val json = JsonObject().apply {
                addCommonRequestParams(type)
                addProperty("videoUrl", videoUrl)
                addProperty("commentText", commentText)
                addProperty("params", replyParams)
            }
            // Sharing RequestAddReplyConverter with requestUpdateReply means an added and an
            // edited comment come back as the same item type.
            requestData(json).parseDataBy(RequestAddReplyConverter).value
        }
    }

    /**
     * response is Success or Error
     */
    suspend fun requestCommentLike(
        likeParams: String,
        videoUrl: String,
    ) = run {
        Logger.tag("CommentYtbDataService").log("requestCommentLike params: $likeParams")
        withContext(dispatcher) {
            val json = JsonObject().apply {
                addCommonRequestParams("video.likeComment")
                addProperty("videoUrl", videoUrl)
                addProperty("params", likeParams)
            }
            // Like and dislike requests differ only in the action name, yet each has its own
            // result mapper.
            requestData(json).parseDataBy(CommentLikeResultMapper).value
        }
    }


    /**
     * response is Success or Error
     */
    suspend fun requestCommentDislike(
        dislikeParams: String,
        videoUrl: String,
    ) = run {
        Logger.tag("CommentYtbDataService").log("requestCommentDislike params: $dislikeParams")
        withContext(dispatcher) {
            val json = JsonObject().apply {
                addCommonRequestParams("video.dislikeComment")
                addProperty("videoUrl", videoUrl)
                addProperty("params", dislikeParams)
            }
            requestData(json).parseDataBy(CommentDislikeResultMapper).value
        }
    }


    /**
     * response is [IBusinessComments] or Error
     */
    suspend fun requestComments(
        videoUrl: String,
        commentsParams: String?,
        isRequestMore: Boolean = false
    ) = run {
        Logger.tag("CommentYtbDataService").log("requestComments params: $commentsParams")
        withContext(dispatcher) {
            val json = JsonObject().apply {
                addCommonRequestParams("video.commentList")
                // This action takes the address under "url", while every other method here uses
                // "videoUrl", so the two keys are not interchangeable.
                addProperty("url", videoUrl)
                // For example, a first load with commentsParams null sends "initPage": "", while a
                // later call with isRequestMore true and "abc" sends "nextPage": "abc".
                val pageKey = if (isRequestMore) "nextPage" else "initPage"
                addProperty(pageKey, commentsParams ?: "")
            }
            // No .value here, so the caller gets the parseDataBy result itself. A new
            // RequestCommentsMapper is also built on every call, whereas the other converters are
            // referenced as single objects.
            requestData(json).parseDataBy(RequestCommentsMapper())
        }
    }


    /**
     * response is [IBusinessComments] or Error
     */
    suspend fun requestCommentReplies(
        videoUrl: String,
        replyListParams: String?,
        isRequestMore: Boolean = false
    ) = run {
        Logger.tag("CommentYtbDataService").log("requestCommentReplies params: $replyListParams")
        withContext(dispatcher) {
            val json = JsonObject().apply {
                addCommonRequestParams("video.commentReplyList")
                addProperty("videoUrl", videoUrl)
                val pageKey = if (isRequestMore) "nextPage" else "initPage"
                // A null replyListParams is sent as an empty string under whichever page key was
                // chosen, the same rule requestComments follows.
                addProperty(pageKey, replyListParams ?: "")
            }
            // This also returns the parseDataBy result without .value, matching requestComments
            // rather than the single-action methods.
            requestData(json).parseDataBy(CommentRepliesResultMapper)
        }
    }


}
