/*
 * Shares text to the Facebook timeline through the SDK ShareDialog in native mode. When the SDK
 * reports an error, it falls back to an explicit ACTION_SEND intent aimed at the Facebook app.
 * shareToTarget chooses the path by channel, and shareTextToFbTimeline builds the dialog and
 * registers the callback from createShareCallback. That callback logs each outcome through
 * FbShareTracker before notifying the caller's ShareCallback. The container must be an Activity or
 * a Fragment, and the dialog path throws otherwise.
 */
package app.share.facebook

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import androidx.fragment.app.Fragment

import app.dorvotra.FbShareTracker
import app.share.TextShareDetail
import app.share.model.ShareBean
import app.share.model.ShareCallback
import app.share.model.ShareChannel
import app.share6.createShareLinkContent

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.sharf.Sharer.Result
import com.facebook.sharf.widget.ShareDialog

import logging.Logger

object FacebookShareHelper {

    @Throws(Exception::class)
    fun shareToTarget(container: Any, shareBean: ShareBean, requestCode: Int, callback: ShareCallback) {
        // Only FACEBOOK_TIMELINE is handled; other channels return without touching the callback.
        // A detail that is not a TextShareDetail shares empty text.
        when (shareBean.detail.channel) {
            ShareChannel.FACEBOOK_TIMELINE -> {
                shareTextToFbTimeline(
                    container,
                    (shareBean.detail as? TextShareDetail)?.text ?: "",
                    requestCode, callback
                )
            }

            else -> {}
        }
    }


    private fun launchFacebookIntent(container: Any, requestCode: Int, shareText: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            setComponent(ComponentName("com.facebook.katana", "com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias"))
            putExtra(Intent.EXTRA_TEXT, shareText)
            type = "text/plain"
        }
        // An Activity starts the intent without the requestCode, while a Fragment starts it for a
        // result. Any other container launches nothing.
        if (container is Activity) {
            container.startActivity(intent)
        } else if (container is Fragment) {
            container.startActivityForResult(intent, requestCode)
        }
    }


    fun createShareCallback(callback: ShareCallback, doAfterError: (() -> Unit)?): FacebookCallback<Result> {
        return object : FacebookCallback<Result> {
            override fun onCancel() {
                FbShareTracker.cancel()
                Logger.info("Action[share with fb_share_sdk] was canceled")
                callback.onShareFail()
            }

            override fun onError(error: FacebookException) {
                FbShareTracker.fail(error.message ?: "")
                Logger.error(error)


                // The fallback runs inside try so that a failed launch is only logged. The caller
                // is then told onShareSuccess, not onShareFail.
                try {
                    doAfterError?.invoke()
                } catch (e: Exception) {
                    Logger.error(error)
                }
                callback.onShareSuccess()
            }

            override fun onSuccess(result: Result) {
                FbShareTracker.success()
                Logger.info("Action[share with fb_share_sdk] success, postId is ${result.postId}")
                callback.onShareSuccess()
            }

        }
    }

    @Throws(Exception::class)
    fun shareTextToFbTimeline(container: Any, shareTextContent: String, requestCode: Int, callback: ShareCallback) {

        // A new CallbackManager is created for each share and is passed only to registerCallback
        // here.
        val callbackManager = CallbackManager.Factory.create()

        val shareDialog = when (container) {
            is Activity -> ShareDialog(container)
            is Fragment -> ShareDialog(container)
            else -> throw Exception("When call TextShareHandler.shareTextToFBTimeline function, param 'container' must be Activity or Fragment")
        }
        // On an SDK share error, fall back to the Facebook app's share intent
        shareDialog.registerCallback(
            callbackManager,
            createShareCallback(callback) {
                launchFacebookIntent(container, requestCode, shareTextContent)
            })
        val linkContent = createShareLinkContent(shareTextContent, "")
        shareDialog.show(linkContent, ShareDialog.Mode.NATIVE)
        // The start event is logged after show returns, so a show that throws skips it.
        FbShareTracker.start()
    }
}
