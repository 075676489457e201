/*
 * Builds the base ACTION_SEND intent the share handlers start from: the banner Uri goes in as a
 * stream with read permission granted, plus a fixed subject and title.
 */
package app.share9

import android.content.Intent
import android.net.Uri
import app.intent3.IntentProvider

/**
 * 通过 share intent 分享 banner
 */
class BannerShareSource(val bannerUri: Uri?) : IntentProvider {

	private val linkSource = "ad_block_link"

	override fun createIntent(): Intent {
		return Intent(Intent.ACTION_SEND)
			.putExtra(Intent.EXTRA_STREAM, bannerUri)
			.putExtra(Intent.EXTRA_SUBJECT, "Pure Tuber")
			.putExtra(Intent.EXTRA_TITLE, "Pure Tuber")
			//去掉二次弹窗
			.putExtra("skip_preview", true)
			.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
			.setType("text/plain")
	}
}
