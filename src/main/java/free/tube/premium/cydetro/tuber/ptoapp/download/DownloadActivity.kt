package free.tube.premium.cydetro.tuber.ptoapp.download

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import download.DownloadApi

/** Hosts the downloads screen. */
class DownloadActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = android.R.id.content + 1 }
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(container.id, DownloadApi::class.java, intent.extras)
                .commit()
        }
    }
}
