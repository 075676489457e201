package account

import android.os.Looper
import com.ixvonex.base_impl.init.view_model.IAppViewModelProviderWrap
import com.ixvonex.kv_interface.IKVProvider
import com.ixvonex.module.account_interface.IAccountComponent
import login.LoginRequest
import login.LoginReset
import login.LoginStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountLoginTest {

    /** The real App from the manifest has run every initializer (NonGpApp loads the hot-fix replacement, AccountApp). */
    @Before fun start() {
        library.Boot.start()
    }

    private fun turn(until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + 10_000
        do { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } while (!until() && System.currentTimeMillis() < end)
    }

    private fun manager() = IAppViewModelProviderWrap.getInstance().getAppViewModelProvider().get(UserAccountManager::class.java)

    /**
     * A LOGIN_INFO cookie from the sign-in page makes the app logged in (the hot-fix replacement
     * accepts it); the cookie and the account's info fetched with it are stored under
     * ytb_user_info; log out clears them and returns the app to guest.
     */
    @Test fun signInStoresCookieAndUserInfoThenLogoutReturnsToGuest() {
        assertFalse(IAccountComponent.isLogin())
        manager().updateCookie("LOGIN_INFO=stub-session", false)
        turn { IAccountComponent.getLoginAction() is LoginReset }

        assertTrue(IAccountComponent.isLogin())
        assertEquals("LOGIN_INFO=stub-session", IAccountComponent.getLoginCookie())
        assertEquals("Stub User", IAccountComponent.getLoginUserInfo()?.name)
        assertEquals("LOGIN_INFO=stub-session", IKVProvider.getKV2("ytb_user_info").getString("user_cookie", null))
        assertEquals("2" , IAccountComponent.getLoginState().second)

        IAccountComponent.logout()
        turn { IAccountComponent.getLoginAction() is LoginRequest }
        assertFalse(IAccountComponent.isLogin())
        assertEquals("", IAccountComponent.getLoginCookie())
        assertNull(IKVProvider.getKV2("ytb_user_info").getString("user_cookie", null))
    }
}
