package ad.sdk

import ads.AdWrapper
import ads.video.AdResponseData
import android.app.Activity
import android.view.View
import android.widget.TextView
import app.interstitial.CachedInterstitialAd
import app.interstitial.InterstitialAdCache
import com.ixvonex.ad.ad_one.sdk.interstitial.InterstitialAdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The own ad server's interstitial: shown through AdOverlay, impression counted once, close after the countdown. */
@RunWith(RobolectricTestRunner::class)
class OwnAdInterstitialTest {

    @Test
    fun shownAdCountsItsImpressionAndOffersCloseOnlyAfterTheCountdown() {
        val ad = CachedInterstitialAd("unit-1", "req-1")
        ad.adData = AdWrapper(AdResponseData(impId = "imp-1", title = "Headline", desc = "Body", adBtn = "Install"))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ad.show(host, 5, true)

        val intent = shadowOf(host).nextStartedActivity
        val controller = Robolectric.buildActivity(InterstitialAdActivity::class.java, intent).setup()
        val texts = mutableListOf<String>()
        fun collect(v: View) {
            if (v is TextView) texts += v.text.toString()
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(controller.get().window.decorView)
        assertTrue(texts.containsAll(listOf("Headline", "Body", "Install")))
        assertTrue(ad.adData!!.isImpressionTracked)

        // while counting down a tap on the backdrop does not close the ad
        val root = controller.get().findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)
        root.performClick()
        assertFalse(controller.get().isFinishing)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6))
        root.performClick()
        assertTrue(controller.get().isFinishing)

        controller.destroy()
        assertNull(InterstitialAdCache.getAd("imp-1"))
    }

    @Test
    fun tapOnABrowserAdOpensItsLinkWhenTheBrowserHasNoLauncherEntry() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // a browser that opens web links but has no launcher entry
        val link = "https://ads.example/landing"
        val browser = android.content.ComponentName("com.example.browser", "com.example.browser.Browser")
        shadowOf(host.packageManager).addActivityIfNotPresent(browser)
        shadowOf(host.packageManager).addIntentFilterForActivity(browser, android.content.IntentFilter(android.content.Intent.ACTION_VIEW).apply {
            addCategory(android.content.Intent.CATEGORY_DEFAULT); addDataScheme("https")
        })
        val ad = CachedInterstitialAd("unit-2", "req-2")
        ad.adData = AdWrapper(AdResponseData(impId = "imp-2", title = "Headline", adBtn = "Open", action = "browser", link = link))
        ad.show(host, 0, true)
        val controller = Robolectric.buildActivity(InterstitialAdActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val texts = mutableListOf<TextView>()
        fun collect(v: View) {
            if (v is TextView) texts += v
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(controller.get().window.decorView)
        texts.first { it.text.toString() == "Open" }.performClick()
        val opened = shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(link, opened?.dataString)
        controller.destroy()
    }
}
