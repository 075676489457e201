package free.tube.premium.cydetro.tuber.ptoapp

import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import androidx.appcompat.app.AppCompatActivity
import app.common.NavigationHelper
import app.deeplink.DeepLinkDispatcher
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager

/**
 * Opens a link viewed or shared from another app: a link the streaming service knows (video,
 * channel, playlist) goes to the main screen by its link type; any other to the deep-link dispatcher.
 */
class RouterActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (intent.dataString ?: intent.getStringExtra(Intent.EXTRA_TEXT))?.also { text ->
            // shared text may carry words around the link
            val url = Patterns.WEB_URL.matcher(text).takeIf { it.find() }?.group() ?: text
            runCatching {
                NavigationHelper.createServiceIntentForUrl(this, url, ILanvoTixTransmitManager.createTransmit("external"))
            }.onSuccess { startActivity(it) }.onFailure { DeepLinkDispatcher.dispatch(this, url, true) }
        }
        finish()
    }
}
