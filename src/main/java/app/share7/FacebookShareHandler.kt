/*
 * Shares an app link to Facebook. It copies a message chosen by distribution channel to the
 * clipboard and builds the link for that channel. It then hands the share either to the Facebook
 * SDK's native ShareDialog or to an explicit intent aimed at the chosen app activity. The SDK path
 * registers a callback whose fallback runs the same intent path with identical arguments. So both
 * routes put the same text from ShareLinkHelper.pickShareLink into the share.
 */
package app.share7

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.dorvotra.FbShareTracker
import app.labeled.LabeledItem
import app.link.Link
import app.intent3.IntentProvider
import app.share.config.BuildConfig
import app.share6.createShareCallback
import app.share6.createShareLinkContent
import app.share8.ShareContentConfig
import app.sharelink.ShareLinkHelper
import com.ixvonex.activation_interface.IChannelTypeRegistrar
import com.facebook.CallbackManager
import com.facebook.FacebookSdk
import com.facebook.sharf.widget.ShareDialog
import platform.launch.PlatformLauncher
import logging.Logger

class FacebookShareHandler(
    private val shareTitle: String?,
    private val shareLink: String,
    val shareFrom: IntentProvider, shareType: Link,
    private val contentFunction: ShareContentConfig
) : PlatformLauncher {
    private var shareInProgress = false

    private var shareDialog: ShareDialog? = null

    /**
     * Created on first use and reused for every ShareDialog this handler registers, so all
     * callbacks go through one manager.
     */
    private val sdkHelper: CallbackManager by lazy {
        CallbackManager.Factory.create()
    }

    override var platform: Link = shareType
    override val isEnabled: Boolean
        get() = shareInProgress
    /**
     * The only package and activity this handler declares are the Facebook app and its implicit
     * share alias.
     */
    override val allowedPackages: List<String> = listOf(FACE_BOOK_PACKAGE_NAME)
    override val isActivityCheckRequired: Boolean = true
    override val allowedActivities: List<String> by lazy {
        listOf(
            "com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias",
        )
    }

    override fun openPlatform(fragment: Fragment, requestCode: Int, platformBean: LabeledItem) {
        val platform = platformBean
        super.openPlatform(fragment, requestCode, platform)

        val shareText =
            contentFunction.run { if (IChannelTypeRegistrar.isGpChannel) gpLinkMsg else apkLinkMsg }
        // A missing context or clipboard service skips the copy. A failed copy is only logged, so
        // sharing continues either way.
        val clipboard = (fragment.context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
        if (clipboard != null) {
            try {
                clipboard.setPrimaryClip(
                    ClipData.newPlainText("text", shareText)
                )
            } catch (e: Exception) {
                Logger.logException(e)
            }
        }

        val link = if (IChannelTypeRegistrar.isGpChannel) contentFunction.gpLink else {
            // The second dot-separated segment of the package name fills the {platform}
            // placeholder. For example, "com.facebook.katana" splits into three parts and gives
            // "facebook". A name with no dot splits into one part, so the whole name is used
            // instead.
            val platformPrefix = platform.packageName.split(".").let {
                if (it.size > 1) it else null
            }?.get(1) ?: platform.packageName
            contentFunction.apkLink.replace("{platform}", platformPrefix)
        }
        // The SDK route is taken only when the build flag IS_PRIMA is set and the Facebook SDK is
        // already initialized. Every other case falls back to the intent route.
        if (BuildConfig.IS_PRIMA && (FacebookSdk.isInitialized())) {
            val logger = Logger.tag("LinkShareToFB")
            logger.info("share link via sdk")
            shareViaSdk(fragment, requestCode, platform, shareText, link)
        } else {
            val logger = Logger.tag("LinkShareToFB")
            logger.info("share link via intent")
            shareViaIntent(fragment, requestCode, platform, shareText, link)
        }
    }

    override fun isShareTargetAllowed(pkg: String, launchActivityName: String) =
        super.isShareTargetAllowed(pkg, launchActivityName)

    private fun shareViaIntent(
        fragment: Fragment,
        requestCode: Int,
        platform: LabeledItem,
        shareText: String,
        link: String
    ) {
        // If the provider returns no intent, nothing is launched and nothing is logged.
        shareFrom.createIntent()?.apply {
            setComponent(ComponentName(platform.packageName, platform.className))
            putExtra(
                Intent.EXTRA_TEXT,
                ShareLinkHelper.pickShareLink(
                    shareTitle ?: "",
                    shareLink,
                    shareText,
                    link,
                    this@FacebookShareHandler.platform
                )
            )
            try {
                // A launch failure is logged with the target package and not rethrown.
                fragment.startActivityForResult(this, requestCode)
            } catch (e: Exception) {
                Logger.tag("share_fail").error(e, "pkg=${platform.packageName}")
            }
        }
    }

    private fun shareViaSdk(
        fragment: Fragment,
        requestCode: Int,
        platform: LabeledItem,
        shareText: String,
        link: String
    ) {
        // The lambda given to createShareCallback re-runs the share through shareViaIntent with
        // the same fragment, request code, text and link.
        val dialog = ShareDialog(fragment).apply {
            registerCallback(
                sdkHelper,
                createShareCallback(fragment, requestCode) {
                    shareViaIntent(fragment, requestCode, platform, shareText, link)
                }
            )
        }
        // Each call replaces the previously stored dialog.
        shareDialog = dialog
        // The picked share text goes into the link content, while shareLink itself is passed as
        // the second argument.
        dialog.show(
            createShareLinkContent(
                ShareLinkHelper.pickShareLink(
                    shareTitle ?: "",
                    shareLink,
                    shareText,
                    link,
                    this@FacebookShareHandler.platform
                ), shareLink
            ),
            ShareDialog.Mode.NATIVE
        )
        // The tracker starts after show has been called on the dialog.
        FbShareTracker.start()
    }

    companion object {
        private const val FACE_BOOK_PACKAGE_NAME = "com.facebook.katana"
    }
}
