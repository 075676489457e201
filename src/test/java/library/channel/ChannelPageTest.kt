package library.channel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.channel6.ChannelFragment
import app.report.ReportDialogFragment
import com.ixvonex.extractor.dex.StubYtbServer
import com.google.android.material.tabs.TabLayout
import com.welsabex.ixvonex.main.MainActivity
import com.welsabex.ixvonex.splash.SplashActivity
import free.tube.premium.dzapk.R
import library.Boot
import localbackend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChannelPageTest {
    private val backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()

    /** The main screens go as at the process's end (the tab bar keeps its current tab in the process). */
    private val screens = mutableListOf<ActivityController<MainActivity>>()

    @After fun stop() {
        screens.forEach { it.pause().stop().destroy() }
        backend.stop()
    }

    private fun views(view: View?): List<View> =
        listOfNotNull(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun shown(view: View?, text: String) = views(view).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun idleUntil(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        assertTrue(what, done())
    }

    private fun click(view: View) = generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

    /** The picture nearest after a shown text in its row (a row's more button, the sort bar's icon): drawn, with a size. */
    private fun pictureBeside(text: View): Boolean = generateSequence(text.parent as ViewGroup) { it.parent as? ViewGroup }
        .firstNotNullOf { g -> (0 until g.childCount).map(g::getChildAt).lastOrNull { it is ImageView } as ImageView? }
        .let { it.isShown && it.drawable != null && it.width > 0 }

    private fun png(view: View, name: String) = File("target/$name.png").outputStream().use {
        Bitmap.createBitmap(view.rootView.width, view.rootView.height, Bitmap.Config.ARGB_8888).apply { view.rootView.draw(Canvas(this)) }
            .compress(Bitmap.CompressFormat.PNG, 100, it)
    }

    /** The main screen, given a viewed [link] as the system delivers it (the activity the manifest names, then those it starts). */
    private fun open(link: String): MainActivity {
        val app = Boot.start()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        var activity: Activity = Robolectric.buildActivity(Class.forName(app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name).asSubclass(Activity::class.java), intent).setup().get()
        while (activity !is MainActivity) {
            val next = shadowOf(app).nextStartedActivity
            if (next.component!!.className == MainActivity::class.java.name) return Robolectric.buildActivity(MainActivity::class.java, next).setup().also { screens += it }.get()
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
        }
        return activity
    }

    /** From the start: a home row opens the video's detail page, whose channel row opens the channel page. */
    private fun openFromAVideo(): MainActivity {
        val app = Boot.start()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { screens += it }.get()
        idleUntil("home row") { shown(main.window.decorView, "Cat meets cucumber") != null }
        click(shown(main.window.decorView, "Cat meets cucumber")!!)
        val detail = { main.supportFragmentManager.findFragmentById(R.id.fragment_player_holder)?.view }
        idleUntil("channel row") { shown(detail(), "Cat Corner") != null }
        click(shown(detail(), "Cat Corner")!!)
        return main
    }

    private fun channelPage(main: MainActivity) = fragments(main.supportFragmentManager).filterIsInstance<ChannelFragment>().firstOrNull { it.isResumed }?.view

    /**
     * From the start, signed in: a home row opens the video's detail page, whose channel row opens
     * the channel page with its tabs; its Subscribe turns to Subscribed, and the Videos, Playlists
     * and About tabs each show their own rows (videos, playlists, the channel's description).
     */
    @Test fun channelOpensFromAVideoWithItsTabs() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Boot.start()
        Boot.signIn()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { screens += it }.get()
        idleUntil("home row") { shown(main.window.decorView, "Cat meets cucumber") != null }
        click(shown(main.window.decorView, "Cat meets cucumber")!!)
        val detail = { main.supportFragmentManager.findFragmentById(R.id.fragment_player_holder)?.view }
        idleUntil("channel row") { shown(detail(), "Cat Corner") != null }
        click(shown(detail(), "Cat Corner")!!)

        val channel = { fragments(main.supportFragmentManager).filterIsInstance<ChannelFragment>().firstOrNull { it.isResumed } }
        val page = { channel()?.view }
        idleUntil("tabs") { views(page()).filterIsInstance<TabLayout>().any { it.tabCount == 5 } }
        val tabs = views(page()).filterIsInstance<TabLayout>().first { it.tabCount == 5 }
        assertEquals(listOf("Home", "Videos", "Playlists", "Channels", "About"), (0 until 5).map { tabs.getTabAt(it)!!.text.toString() })
        idleUntil("subscribe") { shown(page(), main.getString(R.string.ac5)) != null }
        click(shown(page(), main.getString(R.string.ac5))!!)
        idleUntil("subscribed") { shown(page(), main.getString(R.string.ac8)) != null }

        // the selected tab's page is the pager's one resumed fragment
        val selected = { channel()?.childFragmentManager?.let(::fragments)?.firstOrNull { it.isResumed }?.view }
        // Home: the Videos shelf's rows show their title and subtitle, and their more button
        idleUntil("home rows") { shown(selected(), "Sleepy cat compilation") != null }
        val title = shown(selected(), "Sleepy cat compilation")!!
        val subtitle = (title.parent as ViewGroup).getChildAt(1) as TextView
        png(title, "channel-home")
        assertTrue(title.width > 0 && subtitle.isShown && subtitle.width > 0 && subtitle.text.contains("1 week ago"))
        assertTrue(pictureBeside(title))
        for ((tab, own) in listOf(1 to listOf("Latest", "Sleepy cat compilation"), 2 to listOf("Latest", "Best of cats"), 4 to listOf("Cats doing cat things."))) {
            tabs.getTabAt(tab)!!.view.performClick()
            idleUntil("tab $tab shows $own") { own.all { shown(selected(), it) != null } }
            // the sort bar's icon and each row's more button show
            if (tab != 4) {
                png(selected()!!, "channel-tab$tab")
                assertTrue("tab $tab pictures", own.all { pictureBeside(shown(selected(), it)!!) })
            }
        }
    }

    /** The report icon lists the labelled reasons; the chosen one goes to the backend with Submit. */
    @Test fun reportListsLabelledReasons() {
        // a device has an android id (the requests' common params carry it); Robolectric's has none
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<Application>().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val main = openFromAVideo()
        idleUntil("channel") { views(channelPage(main)).any { it.id == R.id.channel_report && it.isShown } }
        channelPage(main)!!.findViewById<View>(R.id.channel_report)!!.performClick()
        val dialog = { fragments(main.supportFragmentManager).filterIsInstance<ReportDialogFragment>().firstOrNull()?.dialog?.window?.decorView }
        val reasons = listOf(R.string.report_copyright, R.string.report_sexual, R.string.report_violent, R.string.report_harmful,
            R.string.report_terrorism, R.string.report_spam).map(main::getString)
        idleUntil("reasons") { reasons.all { shown(dialog(), it) != null } }
        val submit = shown(dialog(), main.getString(R.string.feedback_submit))!!
        click(shown(dialog(), main.getString(R.string.report_spam))!!)
        idleUntil("chosen") { (shown(dialog(), main.getString(R.string.report_spam)) as RadioButton).isChecked && submit.isEnabled }
        png(dialog()!!, "channel-report")
        click(submit)
        // the report names the chosen reason and the channel (its title and link)
        idleUntil("sent") { backend.received["api/feedback/feedback/add_feedback"].orEmpty().any { it.form["report_type"] == "6" && it.form["report_content_type"] == "CHANNEL"
            && it.form["msg"]!!.startsWith("Report--Spam or misleading--Cat Corner--") && it.form["msg"]!!.contains("UCcats") } }
    }

    /** A channel that fails to load shows its error with Retry, which asks for the channel again. */
    @Test fun aFailedChannelShowsRetryWhichReloads() {
        val main = open("https://www.youtube.com/channel/UCgone")
        val retry = main.getString(R.string.retry)
        idleUntil("error") { shown(channelPage(main), main.getString(R.string.channel_load_error)) != null && shown(channelPage(main), retry) != null }
        png(channelPage(main)!!, "channel-error")
        val asked = StubYtbServer.served.count { it == "channel.home" }
        click(shown(channelPage(main), retry)!!)
        idleUntil("asked again") { StubYtbServer.served.count { it == "channel.home" } > asked && shown(channelPage(main), retry) != null }
    }
}
