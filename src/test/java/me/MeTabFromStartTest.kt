package me

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.me2.MeFragment
import com.welsabex.ixvonex.main.MainActivity
import com.welsabex.ixvonex.splash.SplashActivity
import free.tube.premium.dzapk.R
import localbackend.LocalBackend
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import androidx.databinding.DataBindingUtil
import com.ixvonex.config_interface.IConfigCenter
import com.ixvonex.config_interface.IRequestConfig
import entrance.RateUsEntrance
import org.junit.Assert.assertEquals
import review.dialog.ReviewDialog
import reviewbinding.DialogReviewBinding
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.notification.NotificationCounter
import app.settings.item.PageSettingsItem
import com.ixvonex.module.account_interface.IAccountComponent
import feedback.submit.FeedbackDialog
import library.Boot
import notification2.NotificationsFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.widget.ImageView
import com.ixvonex.module.share_interface.widget.ShareAnimButton
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.nio.file.Files

/** The Me tab from the program's start: Splash, MainActivity, the Me tab's entries. */
@RunWith(RobolectricTestRunner::class)
class MeTabFromStartTest {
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

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    private fun turn(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(view: View) =
        views(view).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString()?.takeIf(String::isNotBlank) }

    private fun tap(root: View, text: String) {
        var v: View? = views(root).last { it.isShown && (it as? TextView)?.text?.toString() == text }
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
    }

    /** Splash, the main screen, then the Me tab. */
    private fun meTab(): Pair<MainActivity, MeFragment> {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { screen = it }.get()
        val tabs = main.requireViewById<View>(R.id.main_bottom_tab)
        turn { main.getString(R.string.uy) in texts(tabs) }
        tap(tabs, main.getString(R.string.uy))
        fun me() = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }
            .filterIsInstance<MeFragment>().singleOrNull { it.isVisible }
        turn { me()?.groupAdapter?.itemCount ?: 0 > 3 }
        return main to me()!!
    }

    /** The window [view] is in, as shown, to target/<name>.png. */
    private fun png(view: View, name: String) = File("target/$name.png").outputStream().use {
        val root = view.rootView
        Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { b -> root.draw(Canvas(b)) }
            .compress(Bitmap.CompressFormat.PNG, 100, it)
    }

    private fun webView(v: View): WebView? = v as? WebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    /** The screen [from] started, as the system would start it. */
    private fun started(from: Activity): FragmentActivity {
        val intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * The Me tab lists its entries; its invite-code row, labelled, opens the invite-code entry (its title,
     * Confirm and the close icon, which closes it); its sign-in row opens the account page, whose sign-in page
     * (the stand-in's LOGIN_INFO cookie) logs the app in, and the row then names the account; the
     * account page's sign out returns the app to guest.
     */
    @Test fun meTabListsItsEntriesAndItsAccountRowSignsInAndOut() {
        Boot.start()
        val (main, me) = meTab()
        val shown = texts(me.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Sign in", "Feedback", "Check Update")))
        assertTrue((0 until me.groupAdapter.itemCount).any { me.groupAdapter.getItem(it) is PageSettingsItem })
        tap(me.requireView(), main.getString(R.string.fans_enter_invite_code))
        val entry = { main.supportFragmentManager.fragments.filterIsInstance<fans3.FansEnterPage>().firstOrNull { it.dialog?.isShowing == true } }
        turn { entry() != null }
        val enter = entry()!!.requireView()
        assertTrue(texts(enter).toString(), texts(enter).containsAll(listOf("Enter invite code", "Confirm")))
        val close = views(enter).filterIsInstance<ImageView>().first { it.isShown && it.hasOnClickListeners() }
        assertTrue(close.drawable != null && close.width > 0)
        close.performClick()
        turn { entry() == null }
        assertTrue(entry() == null)

        tap(me.requireView(), "Sign in")
        val page = started(main)
        val web = webView(page.window.decorView)!!
        val finish = "https://m.youtube.com/?noapp=1"
        CookieManager.getInstance().setCookie(finish, "LOGIN_INFO=page-session")
        shadowOf(web).webViewClient.onPageFinished(web, finish)
        turn { "Stub User" in texts(me.requireView()) }
        assertTrue(IAccountComponent.isLogin())
        assertTrue(texts(me.requireView()).toString(), "Stub User" in texts(me.requireView()))

        tap(me.requireView(), "Stub User")
        val account = started(main)
        tap(account.window.decorView, "Sign out")
        turn { "Sign in" in texts(me.requireView()) }
        assertFalse(IAccountComponent.isLogin())
        assertTrue("Sign in" in texts(me.requireView()))
    }

    /** Signed in, the Me tab's bell shows the unread count and opens the account's notifications page, clearing the count. */
    @Test fun theBellShowsTheCountAndOpensTheNotificationsPage() {
        Boot.signIn()
        val (main, me) = meTab()
        NotificationCounter.addCount(2, "me")
        val count = me.requireView().requireViewById<TextView>(R.id.me_notify_count)
        turn { count.isShown && count.text.toString() == "2" }
        assertEquals("2", count.text.toString())
        me.requireView().requireViewById<View>(R.id.me_notify).performClick()
        fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val page = { all(main.supportFragmentManager).filterIsInstance<NotificationsFragment>().firstOrNull()?.view }
        turn { page()?.let { "Notifications" in texts(it) } == true }
        assertTrue(texts(page()!!).toString(), "Notifications" in texts(page()!!))
        assertEquals(View.GONE, count.visibility)
    }

    /** The Me tab's feedback row opens the help page, whose feedback form sends to the backend. */
    @Test fun feedbackSentFromTheMeTabReachesTheBackend() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val (main, me) = meTab()
        tap(me.requireView(), "Feedback")
        val help = started(main)
        tap(help.window.decorView, "Feedback")
        val form = { help.supportFragmentManager.fragments.filterIsInstance<FeedbackDialog>().firstOrNull()?.view }
        turn { form() != null }
        views(form()!!).filterIsInstance<EditText>().first().setText("Sound drops after a minute")
        tap(form()!!, "Submit")
        val sent = { backend.received["api/feedback/feedback/add_feedback"].orEmpty().any { it.form["msg"] == "Sound drops after a minute" } }
        turn(sent)
        assertTrue(sent())
    }

    /** With the review on, the Me tab's rate-us row opens the rating prompt; five stars lead to the store page. */
    @Test fun rateUsRowOpensThePromptAndFiveStarsLeadToTheStore() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val store = "market://details?id=store.example"
        backend.configFile.writeText("""{"review": {"control": {"control_state": "on"}, "action": {"universal_deeplink": "$store"}}}""")
        backend.configFile.setLastModified(System.currentTimeMillis() + 1000)
        IRequestConfig.requestConfig("language")
        turn { IConfigCenter.getInstance().getJsonElementData("review", "control") != null }
        val storeApp = ComponentName("store.example", "store.example.Store")
        shadowOf(app.packageManager).addActivityIfNotPresent(storeApp)
        shadowOf(app.packageManager).addIntentFilterForActivity(storeApp,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("market") })

        val (main, me) = meTab()
        val row = { (0 until me.groupAdapter.itemCount).indexOfFirst { me.groupAdapter.getItem(it) is RateUsEntrance } }
        turn { row() >= 0 && me.recyclerView.findViewHolderForAdapterPosition(row()) != null }
        me.recyclerView.findViewHolderForAdapterPosition(row())!!.itemView.performClick()
        val prompt = { main.supportFragmentManager.fragments.filterIsInstance<ReviewDialog>().firstOrNull { it.view != null }
            ?.let { DataBindingUtil.getBinding<DialogReviewBinding>(it.requireView()) } }
        turn { prompt() != null }
        val stars = prompt()!!.ratingBar
        while (shadowOf(app).nextStartedActivity != null) Unit
        stars.onRatingBarChangeListener.onRatingChanged(stars, 5f, true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(store, shadowOf(app).nextStartedActivity?.dataString)
    }

    /**
     * The Me tab's share row shows its share button, whose tap opens the share sheet, whose "Share the
     * link" tab reads dark on the sheet's white.
     */
    @Test fun shareRowOpensTheShareSheetWithAReadableLinkTab() {
        val (_, me) = meTab()
        val button = views(me.requireView()).filterIsInstance<ShareAnimButton>().single { it.isShown }
        assertTrue(button.drawable != null && button.width > 0)
        var row: View? = button
        while (row != null && !row.isClickable) row = row.parent as? View
        row!!.performClick()
        fun tab() = ShadowDialog.getLatestDialog()?.window?.decorView?.let { d -> views(d).firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == "Share the link" } as? TextView }
        turn { tab() != null }
        val color = tab()!!.currentTextColor
        assertTrue(Integer.toHexString(color), Color.red(color) + Color.green(color) + Color.blue(color) < 3 * 0x80)
    }

    /**
     * Below its entries the Me tab shows the version line and Terms of Service and Privacy Policy,
     * each opening the policy page, whose title bar shows the page's title and whose back closes it.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun bottomLineShowsTheVersionAndOpensTheTermsAndThePrivacyPolicy() {
        val (main, me) = meTab()
        val shown = texts(me.requireView())
        assertTrue(shown.toString(), shown.any { it.startsWith("Version ") } && shown.containsAll(listOf("Terms of Service", "Privacy Policy")))
        views(me.requireView()).filterIsInstance<androidx.core.widget.NestedScrollView>().single().scrollTo(0, 10_000)
        shadowOf(Looper.getMainLooper()).idle()
        png(me.requireView(), "me-tab")
        for (link in listOf("Terms of Service", "Privacy Policy")) {
            tap(me.requireView(), link)
            val page = started(main)
            val web = webView(page.window.decorView)!!
            shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            assertTrue(texts(page.window.decorView).toString(), web.title!! in texts(page.window.decorView))
            png(page.window.decorView, "policy-page")
            views(page.window.decorView).filterIsInstance<ImageView>().single { it.isShown && it.hasOnClickListeners() }.performClick()
            assertTrue(page.isFinishing)
        }
    }
}
