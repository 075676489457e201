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

    private var screen: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    /** Each test's main screen goes, so the next one's pages open on its own (the app finds the main screen among the live ones). */
    @org.junit.After fun close() { screen?.pause()?.stop()?.destroy() }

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
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { screen = it }.get()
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

    /**
     * Library → Downloads with nothing downloaded: the toolbar (back, title, Retry, Cancel) stays at
     * the top and the page says there are no downloads below it.
     */
    @Test fun theLibraryDownloadsEntryShowsTheEmptyPageUnderItsToolbar() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { screen = it }.get()
        idle()
        fun shown(root: View, text: String) = allViews(root).firstOrNull { it.isShown && it is TextView && it.text.toString() == text }
        val tabs = main.requireViewById<View>(R.id.main_bottom_tab)
        generateSequence(shown(tabs, main.getString(R.string.ux))) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val entry = main.getString(R.string.download_entrance_title)
        val until = System.currentTimeMillis() + 20_000
        while (shown(main.window.decorView, entry) == null && System.currentTimeMillis() < until) {
            allViews(main.window.decorView).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().filter { it.isShown }.forEach { it.scrollBy(0, 200) }
            idle(); Thread.sleep(10)
        }
        generateSequence(shown(main.window.decorView, entry)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        idle()

        val page = fragments(main.supportFragmentManager).filterIsInstance<DownloadApi>().single().requireView()
        val bar = (fragments(main.supportFragmentManager).filterIsInstance<DownloadApi>().single().dataBinding as DownloadFragmentBinding).toolbar
        val empty = page.requireViewById<TextView>(R.id.list_empty_view)
        assertEquals(listOf(entry, main.getString(R.string.retry), main.getString(android.R.string.cancel), main.getString(R.string.download_empty)), texts(page))
        assertTrue(bar.back.isShown && bar.back.drawable != null)
        val at = { v: View -> IntArray(2).also(v::getLocationInWindow)[1] }
        assertTrue(at(bar.root) >= 0 && at(bar.root) + bar.root.height <= at(empty) && at(empty) + empty.height <= page.height)
        assertTrue(library.drawsOpaque(page, "downloads-empty"))
    }

    private fun allViews(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())
}
