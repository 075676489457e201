package download

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.ui.binding.DownloadFragmentBinding
import com.ixvonex.module.download_interface.IDownloadComponent
import com.welsabex.ixvonex.main.MainActivity
import com.welsabex.ixvonex.splash.SplashActivity
import free.tube.premium.dzapk.R
import localbackend.LocalBackend
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files

/** The downloads page opened from the program: the main screen's download entry (IDownloadComponent). */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class DownloadPageTest {
    companion object {
        private lateinit var backend: LocalBackend

        @BeforeClass @JvmStatic fun start() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
        }

        @AfterClass @JvmStatic fun stop() = backend.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * The page lists what was handed to the download manager, hiding the tab page beneath; its
     * toolbar's Cancel stops the running download, its refresh icon reads the list again, and its
     * back arrow closes the page.
     */
    @Test fun theDownloadEntryOpensThePageListingTheDownloads() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        (app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
            .enqueue(DownloadManager.Request(Uri.parse("http://127.0.0.1/v03.mp4")).setTitle("Lofi beats").setDescription("720p mp4"))
        IDownloadComponent.gotoDownload()
        idle()
        val page = fragments(main.supportFragmentManager).filterIsInstance<DownloadApi>().single()
        val shown = texts(page.requireView())
        assertEquals(main.getString(R.string.download_entrance_title), shown.first())
        assertTrue("Lofi beats" in shown && "720p mp4" in shown)
        assertEquals(View.GONE, page.requireView().requireViewById<View>(R.id.list_empty_view).visibility)
        assertTrue(library.drawsOpaque(page.requireView(), "downloads"))
        val bar = (page.dataBinding as DownloadFragmentBinding).toolbar
        assertTrue(bar.back.isShown && bar.back.drawable != null && bar.action.isShown && bar.action.drawable != null)
        bar.cancel.performClick()
        idle()
        assertTrue(texts(page.requireView()).toString(), "Lofi beats" !in texts(page.requireView()) && page.requireView().requireViewById<View>(R.id.list_empty_view).isShown)
        (app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
            .enqueue(DownloadManager.Request(Uri.parse("http://127.0.0.1/v04.mp4")).setTitle("Rain sounds").setDescription("360p mp4"))
        bar.action.performClick()
        idle()
        assertTrue("Rain sounds" in texts(page.requireView()))
        // the toolbar's back closes the page
        bar.back.performClick()
        idle()
        assertTrue(fragments(main.supportFragmentManager).none { it is DownloadApi })
    }
}
