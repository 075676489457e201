/*
 * Shares an app link to a Facebook group-share activity through an explicit intent. A local
 * builder copies the channel-specific message to the clipboard, shows a toast and fills the intent
 * text. It then points the intent at the selected package and class. Before launch, the intent
 * must resolve through the package manager and the resolved activity must be exported; otherwise
 * nothing starts.
 */
package app.share7

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import app.ext.showToast
import app.intent3.IntentProvider
import app.labeled.LabeledItem
import app.link.Link
import app.share.config.ShareStringResources
import app.share8.ShareContentConfig
import app.sharelink.ShareLinkHelper
import com.ixvonex.activation_interface.IChannelTypeRegistrar
import com.ixvonex.module.share_impl.ShareApp
import platform.launch.PlatformLauncher
import logging.Logger

class IntentShareHandler(
    private val shareTitle: String,
    private val shareLink: String,
    val shareFrom: IntentProvider, shareType: Link,
    private val contentFunction: ShareContentConfig
) : PlatformLauncher {
    override var platform: Link = shareType
    override val isEnabled: Boolean
        get() = shareInProgress
    override val allowedPackages: List<String> = listOf(FACE_BOOK_PACKAGE_NAME)
    override val isActivityCheckRequired: Boolean = true
    /**
     * The groups share alias is the only activity declared here.
     */
    override val allowedActivities: List<String> by lazy {
        listOf(
            "com.facebook.composer.shareintent.ShareToGroupsAlias",
        )
    }

    private var shareInProgress = false

    override fun openPlatform(fragment: Fragment, requestCode: Int, platformBean: LabeledItem) {
        super.openPlatform(fragment, requestCode, platformBean)

        // The clipboard copy, toast and link building all sit inside apply. They therefore happen
        // only when shareFrom actually produces an intent.
        fun createShareIntent(): Intent? {
            return shareFrom.createIntent()
                ?.apply {
                    val shareText =
                        contentFunction.run {
                            if (IChannelTypeRegistrar.isGpChannel) gpLinkMsg else apkLinkMsg
                        }
                    val clipboard =
                        (fragment.context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
                    if (clipboard != null) {
                        try {
                            clipboard.setPrimaryClip(
                                ClipData.newPlainText("text", shareText)
                            )
                            // The toast appears only after setPrimaryClip returns without
                            // throwing.
                            showToast(ShareStringResources.copyToast, 1, fragment.context)
                        } catch (e: Exception) {
                            Logger.logException(e)
                        }
                    }
                    val link = if (IChannelTypeRegistrar.isGpChannel) contentFunction.gpLink else {
                        // The {platform} value is the second package segment, falling back to the
                        // whole name. For example, "com.facebook.katana" gives "facebook".
                        val platformPrefix =
                            platformBean.packageName.split(".").let {
                                if (it.size > 1) it else null
                            }?.get(1) ?: platformBean.packageName
                        contentFunction.apkLink.replace("{platform}", platformPrefix)
                    }
                    putExtra(
                        Intent.EXTRA_TEXT,
                        ShareLinkHelper.pickShareLink(shareTitle, shareLink, shareText, link, platform)
                    )
                    setComponent(ComponentName(platformBean.packageName, platformBean.className))
                }
        }

        var shareIntent = createShareIntent()
        // Launch only when the intent resolves to an exported activity.
        shareIntent = shareIntent?.let {
            // Both checks must pass. The intent must resolve to some activity, and the activity
            // found with MATCH_DEFAULT_ONLY must be exported. A null ActivityInfo counts as not
            // exported.
            val resolveInfoModern =
                it.resolveActivity(ShareApp.app.packageManager) != null
            val resolveInfoReverse =
                it.resolveActivityInfo(ShareApp.app.packageManager, PackageManager.MATCH_DEFAULT_ONLY)
                    ?.exported == true
            if (resolveInfoModern && resolveInfoReverse) it
            else null
        }
        // A null intent at this point skips the launch silently. A thrown launch error is logged
        // with the package name.
        shareIntent?.let {
            try {
                fragment.startActivityForResult(it, requestCode)
            } catch (e: Exception) {
                Logger.tag("share_fail").error(e, "pkg=${platformBean.packageName}")
            }
        }

    }

    override fun isShareTargetAllowed(pkg: String, launchActivityName: String) =
        super.isShareTargetAllowed(pkg, launchActivityName)

    companion object {
        private const val FACE_BOOK_PACKAGE_NAME = "com.facebook.katana"
    }
}
