/*
 * Shares a link with one chosen app. It takes a base intent from the IntentProvider and adds a
 * message built by ShareLinkHelper, then pins the intent to the app's package. It launches the
 * intent for a result only when an exported activity in that package resolves it. Launch failures
 * are logged and not rethrown.
 */
package app.share7

import android.content.Intent
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import app.intent3.IntentProvider
import app.link.Link
import app.share8.ShareContentConfig
import app.sharelink.ShareLinkHelper
import com.ixvonex.activation_interface.IChannelTypeRegistrar
import com.ixvonex.module.share_impl.ShareApp
import app.labeled.LabeledItem
import platform.launch.PlatformLauncher
import logging.Logger

public class ShareChannel(
    private val shareTitle: String,
    private val shareLink: String,
    val shareFrom: IntentProvider,
    override var platform: Link,
    private val contentFunction: ShareContentConfig,
) : PlatformLauncher {

    override val isEnabled: Boolean = true

    override fun openPlatform(
        fragment: Fragment,
        requestCode: Int,
        platformBean: LabeledItem
    ) {
        // The PlatformLauncher default runs before the intent is built.
        super.openPlatform(fragment, requestCode, platformBean)
        // The result is handled as nullable; if it is null, every later step is skipped and
        // nothing launches.
        val intent = shareFrom.createIntent()
        intent?.apply {
            // Message and link both come from the GP fields when isPureGp and from the APK fields
            // otherwise. Only the APK link gets its placeholder replaced: com.facebook.katana
            // gives facebook, and a name without dots is used whole.
            val linkMsg = if (IChannelTypeRegistrar.isPureGp) contentFunction.gpLinkMsg else contentFunction.apkLinkMsg
            // "{platform}" becomes the second dot-separated part of the package name, or the whole name
            val link = if (IChannelTypeRegistrar.isPureGp) contentFunction.gpLink else contentFunction.apkLink.replace(
                "{platform}",
                platformBean.packageName.split(".").takeIf { it.size > 1 }?.get(1) ?: platformBean.packageName
            )
            putExtra(
                Intent.EXTRA_TEXT,
                ShareLinkHelper.pickShareLink(shareTitle, shareLink, linkMsg, link, platform)
            )
            setPackage(platformBean.packageName)
        }
        // This is true only when some activity resolves the intent and the default-only match is
        // exported. Otherwise nothing starts and the caller gets no error.
        val resolveActivity = intent?.resolveActivity(ShareApp.app.packageManager) != null && intent.resolveActivityInfo(
            ShareApp.app.packageManager,
            PackageManager.MATCH_DEFAULT_ONLY
        )?.exported == true
        try {
            if (resolveActivity) fragment.startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
            // The exception is swallowed after logging, so the fragment gets no result for this
            // request code.
            Logger.tag("share_fail").error(e, "pkg=${platformBean.packageName}")
        }
    }

    /**
     * Builds a new one-element list on every read.
     */
    override val allowedPackages: List<String> get() {
        return listOf("com.facebook.katana")
    }
}
