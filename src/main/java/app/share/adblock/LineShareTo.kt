/*
 * Sends only text to the chosen package. The intent from shareFrom keeps its other extras and
 * flags, but loses its stream list and becomes a plain-text ACTION_SEND carrying the share message
 * and platform text. The PlatformLauncher base openPlatform runs first. The activity is launched
 * for a result only if the intent resolves to an exported activity, and launch errors are logged.
 * isEnabled is false and a single package is listed.
 */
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

internal class LineShareTo(override val shareFrom: IntentProvider,
                           private val myselfContentFunction: MyselfContentConfig,
                           override var shareType: Link) : PlatformLauncher,
    ShareTextSource {

    override val isEnabled: Boolean = false

    override val allowedPackages = listOf(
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
        val intent = shareFrom.createIntent()?.apply {
            // No file or banner is attached. shareFrom's createIntent still runs in full first, so
            // any file work it does still happens.
            removeExtra(Intent.EXTRA_STREAM)
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(
                Intent.EXTRA_TEXT, "${texts.getShareMsg()}\n${buildShareText(platform, platformBean)}"
            )
            setPackage(platformBean.packageName)
        }
        // only launch when the target activity resolves and is exported
        val finalIntent = intent
            ?.takeIf {
                // Both checks must pass. An unresolved intent, or a missing or non-exported
                // ActivityInfo (which the elvis turns into false), skips the share without any
                // message.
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
