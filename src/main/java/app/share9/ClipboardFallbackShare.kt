/*
 * Copies the share message to the clipboard, then launches one exact activity with the message
 * plus the built share text. openPlatform first runs PlatformLauncher's default openPlatform, then
 * copies to the clipboard and shows a toast. Last, it aims the IntentProvider's intent at the
 * package and class named in the LabeledItem.
 */
package app.share9

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.ixvonex.module.fission_interface.adblock.IFansComponents
import app.ext.showToast
import platform.launch.PlatformLauncher
import logging.Logger
import app.evtatro.MyselfContentConfig
import app.link.Link
import app.labeled.LabeledItem
import app.share.config.ShareStringResources
import app.intent3.IntentProvider
import app.share.dialog.ShareTextSource

/**
 * 剪切板分享 调用系统提供的fb 分享
 */
class ClipboardFallbackShare(
	override val shareFrom: IntentProvider,
	private val myselfContentFunction: MyselfContentConfig,
	override var shareType: Link
) : ShareTextSource, PlatformLauncher {

	/**
	 * platform delegates to shareType, so setting either property changes both.
	 */
	override var platform: Link by this::shareType

	override val allowedActivities: List<String> by lazy {
		listOf("com.facebook.composer.shareintent.ShareToGroupsAlias")
	}

	override val texts: MyselfContentConfig
		get() = myselfContentFunction

	override val allowedPackages: List<String> = listOf(
		"com.facebook.katana",
	)

	override val isEnabled: Boolean = false

	override val isActivityCheckRequired: Boolean = true

	override fun openPlatform(fragment: Fragment, requestCode: Int, platformBean: LabeledItem) {
		super<PlatformLauncher>.openPlatform(fragment, requestCode, platformBean)
		(fragment.context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.let {
			// A failed copy is only logged, and no toast is shown.
			try {
				it.setPrimaryClip(ClipData.newPlainText("text", texts.getShareMsg()))
			} catch (e: Exception) {
				Logger.logError(e)
				return@let
			}
			// The fans toast is used only while IFansComponents.isClose is false.
			showToast(
				if (!IFansComponents.isClose) ShareStringResources.shareCopiedFansToast else ShareStringResources.shareCopiedToast,
				Toast.LENGTH_LONG,
				fragment.context
			)
		}
		// The clipboard holds only the message, while EXTRA_TEXT adds the buildShareText output on
		// a new line.
		val intent = shareFrom.createIntent()?.apply {
			putExtra(Intent.EXTRA_TEXT, "${texts.getShareMsg()}\n${buildShareText(shareType, platformBean)}")
			component = ComponentName(platformBean.packageName, platformBean.className)
		}
		// A null intent from the provider launches nothing; any exception thrown by
		// startActivityForResult reaches the caller.
		if (intent != null) fragment.startActivityForResult(intent, requestCode)
	}
}
