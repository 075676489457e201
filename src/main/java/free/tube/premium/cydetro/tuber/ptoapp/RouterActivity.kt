package free.tube.premium.cydetro.tuber.ptoapp

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.deeplink.DeepLinkDispatcher

/** Opens a link viewed or shared from another app: the link goes to the deep-link dispatcher. */
class RouterActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (intent.dataString ?: intent.getStringExtra(Intent.EXTRA_TEXT))?.also {
            DeepLinkDispatcher.dispatch(this, it, true)
        }
        finish()
    }
}
