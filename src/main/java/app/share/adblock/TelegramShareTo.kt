/*
 * Sends the first attached stream plus text to the chosen package as a single ACTION_SEND. It
 * takes the intent from shareFrom, changes the action, replaces the stream list with its first
 * URI, adds the share message and platform text, and pins the package. The PlatformLauncher base
 * openPlatform runs first. The activity starts for a result only when the intent resolves to an
 * exported activity, and launch errors are logged.
 */
package app.share.adblock

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.fragment.app.Fragment
import app.intent3.IntentProvider
import app.labeled.LabeledItem
import app.link.Link
import app.share.dialog.ShareTextSource
import app.evtatro.MyselfContentConfig
import com.ixvonex.module.share_impl.ShareApp
import logging.Logger
import platform.launch.PlatformLauncher

internal class TelegramShareTo(override val shareFrom: IntentProvider,
                               private val myselfContentFunction: MyselfContentConfig,
                               override var shareType: Link) : PlatformLauncher,
    ShareTextSource {

    override val isEnabled: Boolean = false

    override val allowedPackages = listOf(
        "org.telegram.messenger"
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
        // When createIntent returns null, there is nothing to adjust and no launch happens.
        val intent = shareFrom.createIntent()?.apply {
            action = Intent.ACTION_SEND
            // a single SEND carries only the first stream
            getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)?.get(0)?.run {
                removeExtra(Intent.EXTRA_STREAM)
                putExtra(Intent.EXTRA_STREAM, this)
            }
            // The text is added whatever happened to the stream, so the target always receives the
            // message and platform text together.
            putExtra(
                Intent.EXTRA_TEXT, "${texts.getShareMsg()}\n${buildShareText(platform, platformBean)}"
            )
            setPackage(platformBean.packageName)
        }
        // only launch when the target activity resolves and is exported
        val finalIntent = intent
            ?.takeIf {
                // Both checks must pass. An unresolved intent, or a missing or non-exported
                // ActivityInfo (which the elvis turns into false), means nothing is launched and
                // no error is logged.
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
