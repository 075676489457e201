/*
 * Shares the message plus built share text by limiting the provider's intent to the LabeledItem's
 * package only, so that app picks the activity itself. A launch is tried only when the intent
 * resolves against the app's PackageManager.
 */
package app.share9

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.fragment.app.Fragment
import com.ixvonex.module.share_impl.ShareApp
import platform.launch.PlatformLauncher
import app.evtatro.MyselfContentConfig
import app.link.Link
import app.labeled.LabeledItem
import app.intent3.IntentProvider
import app.share.dialog.ShareTextSource

class ExplicitPackageShare(
	override val shareFrom: IntentProvider,
	private val myselfContentFunction: MyselfContentConfig,
	override var shareType: Link
) : ShareTextSource, PlatformLauncher {

	override var platform: Link by this::shareType

	override val texts: MyselfContentConfig
		get() = myselfContentFunction

	override val allowedPackages = listOf(
		"com.facebook.katana",
		"org.telegram.messenger",
		"jp.naver.line.android",
		"com.zing.zalo",
		"com.facebook.orca",
	)

	override val isEnabled: Boolean = true

	override fun openPlatform(fragment: Fragment, requestCode: Int, platformBean: LabeledItem) {
		super<PlatformLauncher>.openPlatform(fragment, requestCode, platformBean)
		val intent = shareFrom.createIntent()?.apply {
			putExtra(Intent.EXTRA_TEXT, "${texts.getShareMsg()}\n${buildShareText(shareType, platformBean)}")
			// setPackage keeps the class choice open, unlike the clipboard handlers, which set an
			// exact component.
			setPackage(platformBean.packageName)
		}
		// A null resolveActivity result means no activity in that package accepts the intent, so
		// nothing starts and no error is reported.
		if (intent != null && intent.resolveActivity(ShareApp.app.packageManager) != null) {
			try {
				fragment.startActivityForResult(intent, requestCode)
			} catch (e: ActivityNotFoundException) {
				// 没有可处理的 Activity 时忽略
			}
		}
	}
}
