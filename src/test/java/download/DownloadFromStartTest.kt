package download

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.fans.privilege.PrivilegeType
import app.fans.privilege.QuantifiedPrivilege
import app.ui.overlay.MvvmDialogFragment
import com.ixvonex.module.member_interface.IMemberComponents
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.fission_interface.adblock.IFansComponents
import com.welsabex.ixvonex.main.MainActivity
import com.welsabex.ixvonex.splash.SplashActivity
import free.tube.premium.cydetro.tuber.ptoapp.download.DownloadDialog
import free.tube.premium.dzapk.R
import free.tube.premium.mariodev.tuber.ptoapp.fragments.detail.VideoDetailFragment
import localbackend.LocalBackend
import maincontainer.MainContainerFragment
import search.SearchFragment
import org.junit.After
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.nio.file.Files

/** The download dialog from the program's start: Splash, MainActivity, then a home row's detail page or a search result. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class DownloadFromStartTest {
    companion object {
        private lateinit var backend: LocalBackend

        @BeforeClass @JvmStatic fun start() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
        }

        @AfterClass @JvmStatic fun stop() = backend.stop()
    }

    private var screen: ActivityController<MainActivity>? = null

    /** The screen goes as it would at the process's end: its tab bar resets the current tab. */
    @After fun close() { screen?.pause()?.stop()?.destroy() }

    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun openDetail(): Pair<MainActivity, VideoDetailFragment> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { screen = it }.get()
        val row = { views(main.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == "Cat meets cucumber" } }
        idleUntil { row() != null }
        generateSequence(row()!!) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val detail = { main.supportFragmentManager.findFragmentById(R.id.fragment_player_holder) as? VideoDetailFragment }
        idleUntil { detail()?.view?.findViewById<View>(R.id.detail_controls_download)?.isShown == true }
        return main to detail()!!
    }

    /**
     * A guest's download button lists the video's streams; each video downloaded counts against the
     * daily quota (the same video again is already unlocked), and past it another video's download
     * is refused with the unlock prompt.
     */
    @Test fun theDownloadDialogListsTheStreamsAndRefusesAGuestPastTheQuota() {
        val (main, _) = openDetail()
        assertFalse(IAccountComponent.isLogin())
        val detail = { main.supportFragmentManager.findFragmentById(R.id.fragment_player_holder) as VideoDetailFragment }
        val manager = main.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        fun downloads() = manager.query(DownloadManager.Query()).use { it.count }
        fun dialog() = (main.supportFragmentManager.findFragmentByTag("downloadDialog") as? DownloadDialog)?.dialog as? AlertDialog
        fun prompt() = fragments(main.supportFragmentManager).filterIsInstance<MvvmDialogFragment<*>>()
            .any { it.classDialogName == IFansComponents.unlockPromptName }
        fun take(first: Boolean) {
            detail().requireView().requireViewById<View>(R.id.detail_controls_download).performClick()
            idleUntil { dialog()?.isShowing == true }
            val list = dialog()!!.listView
            val labels = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
            if (first) assertTrue(labels.toString(), labels.any { it.startsWith("360p") })
            dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idleUntil { dialog() == null }
        }
        val member = IMemberComponents.getMember() as QuantifiedPrivilege
        val quota = member.getPrivilegeRemaining(PrivilegeType.Download)
        assertTrue(quota in 1..10)
        take(true)
        take(false)
        assertEquals(2, downloads())
        assertEquals(quota - 1, member.getPrivilegeRemaining(PrivilegeType.Download))
        // the guest's other downloads of the day
        repeat(quota - 1) { IMemberComponents.applyPrivilege(PrivilegeType.Download) }
        assertFalse(prompt())
        // a related video's download, past the quota
        val related = views(detail().requireView()).first { it is TextView && it.isShown && it.text.toString() == "Sleepy cat compilation" }
        generateSequence(related) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val title = { detail().view?.findViewById<TextView>(R.id.overlay_title_text_view)?.text?.toString() }
        idleUntil { title() == "Sleepy cat compilation" && detail().view?.findViewById<View>(R.id.detail_controls_download)?.isShown == true }
        take(false)
        idleUntil { prompt() }
        assertTrue(prompt())
        assertEquals(2, downloads())
    }

    /** A search result's download icon analyses the video (analyse page) and lists its streams. */
    @Test fun aSearchResultsDownloadAnalysesTheVideoAndListsItsStreams() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { screen = it }
        val main = controller.get()
        idleUntil { fragments(main.supportFragmentManager).any { it is MainContainerFragment && it.isResumed } }
        controller.newIntent(Intent(main, MainActivity::class.java).putExtra("key_open_search", true).putExtra("key_search_string", "cat"))
        val row = { fragments(main.supportFragmentManager).filterIsInstance<SearchFragment>().singleOrNull()?.view?.let { views(it) }.orEmpty()
            .firstOrNull { it is TextView && it.isShown && it.text.toString() == "Cat meets cucumber" } }
        idleUntil { row() != null }
        val icon = generateSequence(row()!!) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(R.id.ivFeedDownload)?.takeIf(View::isShown) }
        icon.performClick()
        fun dialog() = (main.supportFragmentManager.findFragmentByTag("downloadDialog") as? DownloadDialog)?.dialog as? AlertDialog
        idleUntil { dialog()?.isShowing == true }
        val list = dialog()!!.listView
        val labels = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        assertTrue(labels.toString(), labels.any { it.startsWith("360p") })
    }
}
