package account

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.ixvonex.kv_interface.IKVProvider
import login.LoginRequest
import login.LoginStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountStoreTest {

    /**
     * Stored user info counts only together with a stored cookie; a manager starts from what is
     * stored (LoginStart), and log out wipes the whole store and asks for a new login.
     */
    @Test fun storedUserInfoNeedsTheCookieAndLogoutWipesIt() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        com.tencent.mmkv.MMKV.initialize(app)
        val kv = IKVProvider.getKV2("ytb_user_info")
        kv.putBoolean("user_has_user_info", true)
        kv.putString("user_name", "Kept")
        assertNull(UserAccountManager(app).loadUserInfo())

        kv.putString("user_cookie", "LOGIN_INFO=kept")
        val restored = UserAccountManager(app)
        assertEquals("Kept", restored.loadUserInfo()?.name)
        val first = restored.actions.replayCache.last()
        assertTrue(first is LoginStart)
        assertEquals("LOGIN_INFO=kept", first.cookie)

        restored.logout()
        assertTrue(restored.actions.replayCache.last() is LoginRequest)
        assertEquals("", restored.getCookie())
        assertNull(restored.loadUserInfo())
    }
}
