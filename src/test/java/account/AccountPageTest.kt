package account

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.ixvonex.module.account_interface.IAccountComponent
import library.Boot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The account page as the app opens it (IAccountComponent.goToAccount): its graph starts the sign-in page for a guest, the account manager once signed in. */
@RunWith(RobolectricTestRunner::class)
class AccountPageTest {

    private fun webView(v: View): WebView? = v as? WebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    private fun accountPage(): FragmentActivity {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        IAccountComponent.goToAccount(screen, Bundle())
        val intent = shadowOf(screen).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val page = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    private fun texts(v: View): List<View> = if (v is TextView) listOf(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()

    /** A LOGIN_INFO cookie on the finish page makes the app logged in with that cookie. */
    @Test fun finishingTheSignInPageWithACookieLogsIn() {
        Boot.start()
        val page = accountPage()

        val web = webView(page.window.decorView)!!
        assertEquals("https://m.youtube.com/signin", shadowOf(web).lastLoadedUrl)
        assertFalse(IAccountComponent.isLogin())

        val finish = "https://m.youtube.com/?noapp=1"
        CookieManager.getInstance().setCookie(finish, "LOGIN_INFO=page-session")
        shadowOf(web).webViewClient.onPageFinished(web, finish)
        repeat(300) { if (!IAccountComponent.isLogin()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        assertTrue(IAccountComponent.isLogin())
        assertEquals("LOGIN_INFO=page-session", IAccountComponent.getLoginCookie())
        Boot.signOut()
    }

    /** Signed in, the page lists switch account and sign out; sign out returns the app to guest and closes the page. */
    @Test fun signOutRowLogsOutAndClosesThePage() {
        Boot.start()
        Boot.signIn()
        val page = accountPage()
        val rows = texts(page.window.decorView).map { (it as TextView).text.toString() }
        assertTrue(rows.containsAll(listOf("Switch account", "Sign out")))
        (texts(page.window.decorView).first { (it as TextView).text == "Sign out" }.parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(IAccountComponent.isLogin())
        assertEquals("", IAccountComponent.getLoginCookie())
        assertTrue(page.isFinishing)
    }

    /** Switch account opens the sign-in page on the account switcher address, still signed in. */
    @Test fun switchAccountRowOpensTheSwitcherPage() {
        Boot.start()
        Boot.signIn()
        val page = accountPage()
        (texts(page.window.decorView).first { (it as TextView).text == "Switch account" }.parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val web = webView(page.window.decorView)!!
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("https://m.youtube.com/channel_switcher"))
        assertTrue(IAccountComponent.isLogin())
        Boot.signOut()
    }
}
