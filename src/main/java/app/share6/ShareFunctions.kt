/*
 * Helpers for sharing a link through the share SDK. createShareLinkContent builds the content.
 * createShareCallback turns the SDK's success, error and cancel outcomes into a call to the
 * fragment's onActivityResult with the given requestCode, so the outcome reaches the same result
 * path as an Activity result.
 */
package app.share6

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.Fragment
import app.dorvotra.FbShareTracker
import com.facebook.sharf.model.ShareHashtag
import com.facebook.sharf.model.ShareLinkContent
import logging.Logger
import com.facebook.FacebookCallback as ShareCallback
import com.facebook.FacebookException as ShareError
import com.facebook.sharf.Sharer.Result as ShareResult

/**
 * 构造带 hashtag 的 [ShareLinkContent]. 空 / null 的 shareText 不附 hashtag.
 */
fun createShareLinkContent(shareText: String?, shareLink: String): ShareLinkContent {
    val shareLinkContent = ShareLinkContent.Builder().apply {
        // A hashtag is attached only for non-empty text; for example, "" or null yields content
        // carrying only the URL.
        if (!shareText.isNullOrEmpty()) {
            setShareHashtag(
                ShareHashtag.Builder().setHashtag(shareText).build()
            )
        }
    }.setContentUrl(Uri.parse(shareLink)).build()
    return shareLinkContent
}

/**
 * 构造 share SDK callback, 把结果以 [requestCode] 回传给 [fragment] 的 onActivityResult.
 * 出错时额外调用 [onFailure].
 */
fun createShareCallback(
    fragment: Fragment,
    requestCode: Int,
    onFailure: (() -> Unit)?
): ShareCallback<ShareResult> {
    return object : ShareCallback<ShareResult> {
        override fun onSuccess(result: ShareResult) {
            FbShareTracker.success()
            Logger.log("Action[share with fb_share_sdk] success, postId is ${result.postId}")
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, null)
        }

        override fun onError(error: ShareError) {
            FbShareTracker.fail(error.message ?: "")
            Logger.logError(error)
            // onFailure is wrapped so that an exception it throws is only logged and cannot
            // prevent the RESULT_CANCELED delivery below.
            try {
                onFailure?.invoke()
            } catch (e: Exception) {
                Logger.logError(e)
            }
            fragment.onActivityResult(requestCode, Activity.RESULT_CANCELED, null)
        }

        override fun onCancel() {
            FbShareTracker.cancel()
            Logger.log("Action[share with fb_share_sdk] was canceled")
            // Cancel and error both deliver RESULT_CANCELED, so a receiver cannot tell them apart
            // by result code.
            fragment.onActivityResult(requestCode, Activity.RESULT_CANCELED, null)
        }
    }
}
