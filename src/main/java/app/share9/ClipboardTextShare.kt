/*
 * Copies the message and share text to the clipboard, then shows the Facebook SDK ShareDialog in
 * native mode with that content and starts FbShareTracker. The callback registered on the dialog
 * is built by createShareCallback. Its lambda aims the IntentProvider's intent at the package and
 * class named in the LabeledItem, with the same text. With the Facebook SDK, a CallbackManager
 * such as shareService only delivers results when onActivityResult is forwarded to it.
 */
package app.share9

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.dorvotra.FbShareTracker
import com.ixvonex.module.fission_interface.adblock.IFansComponents
import app.ext.showToast
import platform.launch.PlatformLauncher
import logging.Logger
import app.evtatro.MyselfContentConfig
import app.share6.createShareCallback
import app.share6.createShareLinkContent
import com.facebook.CallbackManager
import com.facebook.sharf.widget.ShareDialog
import app.link.Link
import app.labeled.LabeledItem
import app.share.config.ShareStringResources
import app.intent3.IntentProvider
import app.share.dialog.ShareTextSource

/**
 * 剪切板分享 调用系统提供的fb 分享
 */
class ClipboardTextShare(
	override val shareFrom: IntentProvider,
	private val myselfContentFunction: MyselfContentConfig,
	override var shareType: Link
) : ShareTextSource, PlatformLauncher {

	/**
	 * platform delegates to shareType, so setting either property changes both.
	 */
	override var platform: Link by this::shareType

	/**
	 * Created lazily on first read, which is the registerCallback call below unless another caller
	 * reads it first.
	 */
	val shareService: CallbackManager by lazy { CallbackManager.Factory.create() }
	/**
	 * Keeps a reference to the last dialog after openPlatform returns; each call replaces it.
	 */
	private var shareController: ShareDialog? = null

	override val allowedActivities: List<String> by lazy {
		listOf("com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias")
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
		// Computed once so the clipboard text, the dialog content and the intent in the callback
		// all carry the same text.
		val sb = buildShareText(shareType, platformBean)
		val content = "${texts.getShareMsg()}\n$sb"
		(fragment.context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.let {
			// A failed copy is only logged, and no toast is shown.
			try {
				it.setPrimaryClip(ClipData.newPlainText("text", content))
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


		val dialog = ShareDialog(fragment).apply {
			// Callback that opens the platform's share activity with the share text
			registerCallback(shareService, createShareCallback(fragment, requestCode) {
				shareFrom.createIntent()?.apply {
					component = ComponentName(platformBean.packageName, platformBean.className)
					putExtra(Intent.EXTRA_TEXT, content)
					try {
						fragment.startActivityForResult(this, requestCode)
					} catch (e: Exception) {
						Logger.logEvent("share_fail").record(e, "pkg=${platformBean.packageName}")
					}
				}
			})
		}
		shareController = dialog

		dialog.show(
			createShareLinkContent(content, sb),
			ShareDialog.Mode.NATIVE
		)
		// Starts right after show returns, not when the share finishes.
		FbShareTracker.start()

	}
}
