package me

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.ixvonex.module.me_interface.IMeComponent
import library.Boot
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Me module's pages bound through its mapper (me_impl): the terms page opened from the Me entries. */
@RunWith(RobolectricTestRunner::class)
class MeScreenTest {

    private fun webView(v: View): WebView? = v as? WebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    /** The terms page loads its address with the app language added (?lan=). */
    @Test fun termsPageLoadsItsAddressWithTheLanguage() {
        Boot.start()
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        IMeComponent.openServiceTerms(screen)
        val intent = shadowOf(screen).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val page = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val url = shadowOf(webView(page.window.decorView)!!).lastLoadedUrl
        assertTrue(url, url.startsWith(intent.getStringExtra("key_url")!!) && url.contains("lan="))
    }
}
