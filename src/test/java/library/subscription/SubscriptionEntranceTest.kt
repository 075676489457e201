package library.subscription

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import account.ask.LogInToAskDialog
import app.subscription2.SubscriptionOutsideFragment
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
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class SubscriptionEntranceTest {
    private val backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()

    private var screen: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    @After fun stop() { screen?.pause()?.stop()?.destroy(); backend.stop() }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(view: View) = views(view).mapNotNull { (it as? TextView)?.text?.toString() }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
    }

    private fun click(view: View) = generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

    /**
     * From the start: the library tab draws the subscriptions entrance row (bound through the
     * subscription module's mapper); tapping it opens the subscriptions page with the subscribed
     * channel in its strip.
     */
    @Test fun libraryEntranceRowOpensTheSubscriptionsWithTheSubscribedChannel() {
        Boot.start()
        Boot.signIn()
        Boot.run { ISubscriptionComponent.toggleSubscribeChannel("UCcook", false, "UCcook", null, "channel") }
        val app = ApplicationProvider.getApplicationContext<Application>()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { screen = it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        val label = main.getString(R.string.ux)
        click(views(main.requireViewById(R.id.main_bottom_tab)).first { it is TextView && it.text.toString() == label })

        val entrance = { main.window.decorView.findViewById<View>(R.id.subscription_thumbnail_label) }
        idleUntil { entrance() != null }
        // the entrance shows its word and its thumbnails
        assertTrue((entrance() as TextView).text.toString() == main.getString(R.string.user_assets_subscriptions) && entrance()!!.isShown)
        assertTrue(main.window.decorView.findViewById<android.widget.ImageView>(R.id.subscription_thumbnail_first)!!.drawable != null)
        click(entrance()!!)

        val page = { fragments(main.supportFragmentManager).filterIsInstance<SubscriptionOutsideFragment>().firstOrNull { it.isResumed } }
        idleUntil { page()?.view?.let { texts(it).any { t -> t.contains("Quick Kitchen") } } == true }
        assertTrue(texts(page()!!.requireView()).toString(), texts(page()!!.requireView()).any { it.contains("Quick Kitchen") })
    }

    /** A guest's tap on the entrance asks to sign in, naming the subscriptions in the prompt's sentence. */
    @Test fun aGuestsTapAsksToSignInForTheSubscriptions() {
        Boot.start()
        Boot.signOut()
        val app = ApplicationProvider.getApplicationContext<Application>()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { screen = it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        val label = main.getString(R.string.ux)
        click(views(main.requireViewById(R.id.main_bottom_tab)).first { it is TextView && it.text.toString() == label })
        val entrance = { main.window.decorView.findViewById<View>(R.id.subscription_thumbnail_label) }
        idleUntil { entrance()?.isShown == true }
        click(entrance()!!)

        val prompt = { fragments(main.supportFragmentManager).filterIsInstance<LogInToAskDialog>().firstOrNull { it.dialog?.isShowing == true } }
        idleUntil { prompt() != null }
        val shown = views(prompt()!!.dialog!!.window!!.decorView).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }
        assertTrue(shown.toString(), "Sign in to use Subscriptions." in shown)
        val dialog = prompt()!!.dialog!!.window!!.decorView
        val shot = android.graphics.Bitmap.createBitmap(dialog.width, dialog.height, android.graphics.Bitmap.Config.ARGB_8888).also { dialog.draw(android.graphics.Canvas(it)) }
        java.io.File("target/subscriptions-sign-in-prompt.png").outputStream().use { shot.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }
}
