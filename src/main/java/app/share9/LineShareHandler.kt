/*
 * Sends text only to one package. The provider's stream extra is dropped, and the message plus
 * share text is set as EXTRA_TEXT. The intent is kept only if it resolves and the resolved
 * activity is exported; otherwise nothing starts. Launch failures are logged as share_fail with
 * the package name.
 */
package app.share9

import android.content.Intent
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import com.ixvonex.module.share_impl.ShareApp
import platform.launch.PlatformLauncher
import logging.Logger
import app.evtatro.MyselfContentConfig
import app.link.Link
import app.labeled.LabeledItem
import app.intent3.IntentProvider
import app.share.dialog.ShareTextSource

/**
 * 原生分享
 */
class LineShareHandler(
	override val shareFrom: IntentProvider,
	private val myselfContentFunction: MyselfContentConfig,
	override var shareType: Link
) : ShareTextSource, PlatformLauncher {

	override var platform: Link by this::shareType

	override val texts: MyselfContentConfig
		get() = myselfContentFunction

	override val allowedPackages: List<String> = listOf(
		"jp.naver.line.android",
	)

	override val isEnabled: Boolean = false

	override fun openPlatform(fragment: Fragment, requestCode: Int, platformBean: LabeledItem) {
		super<PlatformLauncher>.openPlatform(fragment, requestCode, platformBean)
		val activityIntent: Intent? =
			shareFrom.createIntent()?.apply {
				// The type set by the provider is left as it is; only the stream extra is removed.
				removeExtra(Intent.EXTRA_STREAM)
				putExtra(Intent.EXTRA_TEXT, "${texts.getShareMsg()}\n${buildShareText(shareType, platformBean)}")
				setPackage(platformBean.packageName)
			}?.takeIf {
				val canResolve = it.resolveActivity(ShareApp.app.packageManager) != null
				// MATCH_DEFAULT_ONLY limits resolution to activities in the DEFAULT category, and
				// a null result counts as not exported.
				val exported = it.resolveActivityInfo(
					ShareApp.app.packageManager,
					PackageManager.MATCH_DEFAULT_ONLY
				)?.exported == true
				canResolve && exported
			}
		// A null activityIntent, from the provider or from the filter above, skips the launch.
		activityIntent?.let {
			try {
				fragment.startActivityForResult(
					it, requestCode
				)
			} catch (e: Exception) {
				Logger.logEvent("share_fail").record(e, "pkg=${platformBean.packageName}")
			}
		}

	}
}
