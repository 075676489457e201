package adsdk

import android.app.Application
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.adutil.PackageCache
import app.sdk.ViewIds
import downloader.DownloadManager2
import localbackend.LocalBackend
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files

/** The bundled flat-ads SDK in the real App: its install receiver and its interstitial screen, as the manifest declares them. */
@RunWith(RobolectricTestRunner::class)
class FlatAdsSdkTest {
    companion object {
        private lateinit var backend: LocalBackend

        // Before Robolectric creates the App, so its hosts point at the local backend.
        @BeforeClass @JvmStatic fun startBackend() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
        }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun installOfAnAdvertisedAppCompletesItsDownloadOnly() {
        // the receiver the manifest declares, made as the system makes it
        val name = app.packageManager.getReceiverInfo(ComponentName(app, "com.torrono.sdk.okdownload.PackageReceiver"), 0).name
        val receiver = Class.forName(name).getDeclaredConstructor().newInstance() as BroadcastReceiver
        val advertised = DownloadManager2.getTask("unit-7", null)
        val other = DownloadManager2.getTask("unit-8", null)
        PackageCache.packageUnits["com.example.game"] = "unit-7"
        receiver.onReceive(app, Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")))
        receiver.onReceive(app, Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.unrelated")))
        assertTrue(advertised.record.completed)
        assertFalse(other.record.completed)
    }

    @Test
    fun htmlInterstitialFromItsIntentShowsThePageAndStaysUntilItsCountdownEnds() {
        // the activity the manifest declares, started with the extras the SDK puts on its intent
        val name = app.packageManager.getActivityInfo(ComponentName(app, "com.torrono.sdk.ui.activity.InterstitialAdActivity"), 0).name
        val intent = Intent().setClassName(app, name).putExtra("UNIT_ID", "unit-3")
            .putExtra("AD_CONTENT", """{"req_id":"r1","show_type":"html","html":"<p>Play now</p>","skip_after":5}""")
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(name) as Class<AppCompatActivity>, intent).setup().get()
        val page = activity.findViewById<WebView>(ViewIds.htmlWebView)
        assertEquals("<p>Play now</p>", shadowOf(page).lastLoadDataWithBaseURL.data)
        activity.findViewById<android.view.View>(ViewIds.closeLayout)!!.performClick()
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
    }
}
