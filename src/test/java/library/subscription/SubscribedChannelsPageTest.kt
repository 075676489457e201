package library.subscription

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.subscription.list.SubscriptionListFragment
import com.ixvonex.extractor.dex.StubYtbServer
import com.ixvonex.module.subscription_interface.ISubscriptionComponent
import com.welsabex.ixvonex.main.MainActivity
import com.welsabex.ixvonex.splash.SplashActivity
import free.tube.premium.dzapk.R
import library.Boot
import localbackend.LocalBackend
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "h2000dp")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class SubscribedChannelsPageTest {
    private val backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()

    @After fun stop() = backend.stop()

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

    /**
     * From the start: the subscriptions page (library tab) has a "see all" button on its channel
     * strip, which opens the all-subscribed-channels page listing the channel, hiding the page beneath.
     */
    @Test fun allSubscribedChannelsOpenFromTheSubscriptionsPage() {
        Boot.start()
        Boot.signIn()
        Boot.run { ISubscriptionComponent.toggleSubscribeChannel("UCcook", false, "UCcook", null, "channel") }
        val app = ApplicationProvider.getApplicationContext<Application>()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        click(shown(main.requireViewById(R.id.main_bottom_tab), main.getString(R.string.ux))!!)
        val entrance = { main.window.decorView.findViewById<View>(R.id.subscription_thumbnail_label) }
        idleUntil("subscriptions entrance") { entrance() != null }
        click(entrance()!!)

        val all = { shown(main.window.decorView, main.getString(R.string.subscription_see_all))?.takeIf { it.id == R.id.subscription_footer_button } }
        idleUntil("see all") { all() != null }
        all()!!.performClick()
        val page = { fragments(main.supportFragmentManager).filterIsInstance<SubscriptionListFragment>().firstOrNull { it.isResumed } }
        idleUntil("channel listed") { shown(page()?.view, "Quick Kitchen") != null }
        assertTrue(library.drawsOpaque(page()!!.requireView(), "subscribed-channels"))

        // switching account after the list has loaded reloads it: signed out, the channel is gone
        val asked = StubYtbServer.served.count { it == "subscription.channelList" }
        Boot.signOut()
        idleUntil("reloaded for the new account") { StubYtbServer.served.count { it == "subscription.channelList" } > asked && page() != null && shown(page()!!.view, "Quick Kitchen") == null }
    }
}
