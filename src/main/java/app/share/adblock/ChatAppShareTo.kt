package app.share.adblock

import android.content.Intent
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import app.intent3.IntentProvider
import app.labeled.LabeledItem
import app.link.Link
import app.share.dialog.ShareTextSource
import app.evtatro.MyselfContentConfig
import com.ixvonex.module.share_impl.ShareApp
import logging.Logger
import platform.launch.PlatformLauncher

internal class ChatAppShareTo(override val shareFrom: IntentProvider,
                              private val myselfContentFunction: MyselfContentConfig,
                              override var shareType: Link) : PlatformLauncher,
    ShareTextSource {

    override val isEnabled = true

    override val allowedPackages = listOf(
        "org.telegram.messenger",
        "jp.naver.line.android"
    )

    override val texts: MyselfContentConfig get() {
        return myselfContentFunction
    }

    override var platform: Link
        get() = shareType
        set(link) {
            shareType = link
        }

    override fun openPlatform(fragment: Fragment, requestCode: Int, platformBean: LabeledItem) {
        openPlatformInternal(fragment, requestCode, platformBean)
    }

    private fun openPlatformInternal(
        fragment: Fragment,
        requestCode: Int,
        platformBean: LabeledItem
    ) {
        // base handling from PlatformLauncher runs first
        super<PlatformLauncher>.openPlatform(fragment, requestCode, platformBean)
        // When createIntent returns null, no intent is built and nothing is launched.
        val intent = shareFrom.createIntent()?.apply {
            // Overrides the MIME type set by the source. The SEND_MULTIPLE action and the stream
            // list from the source stay as they are.
            type = "*/*"
            putExtra(
                Intent.EXTRA_TEXT, "${texts.getShareMsg()}\n${buildShareText(platform, platformBean)}"
            )
            setPackage(platformBean.packageName)
        }
        // only launch when the target activity resolves and is exported
        val finalIntent = intent
            ?.takeIf {
                // Both checks must pass. An unresolved intent, or a missing or non-exported
                // ActivityInfo (which the elvis turns into false), skips the share silently.
                it.resolveActivity(ShareApp.app.packageManager) != null && it.resolveActivityInfo(
                    ShareApp.app.packageManager,
                    PackageManager.MATCH_DEFAULT_ONLY)?.exported ?: false
            }
        if (finalIntent != null) {
            try {
                fragment.startActivityForResult(finalIntent, requestCode)
            } catch (e: Exception) {
                Logger.tag("share_fail").error(e, "pkg=${platformBean.packageName}")
            }
        }
    }
}
