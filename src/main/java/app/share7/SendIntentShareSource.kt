/*
 * Builds a plain-text ACTION_SEND intent with only subject and title extras; ShareChannel adds the
 * text and the target package before launching it.
 */
package app.share7

import android.content.Intent
import app.intent3.IntentProvider

class SendIntentShareSource : IntentProvider {

    val placeholder: String = ""

    override fun createIntent(): Intent {
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_SUBJECT, "Pure Tuber")
            putExtra(Intent.EXTRA_TITLE, "Pure Tuber")
            putExtra("skip_preview", true)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            type = "text/plain"
        }
        return intent
    }
}
