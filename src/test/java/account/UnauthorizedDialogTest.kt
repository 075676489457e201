package account

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.ixvonex.kv_interface.IKVProvider
import com.ixvonex.module.account_impl.page.account.AccountActivity
import com.ixvonex.module.account_interface.IAccountComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.unauthorized.ManualLogoutListener
import ui.unauthorized.SignInAgainListener
import ui.unauthorized.UnauthorizedDialogManager

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnauthorizedDialogTest {

    /**
     * The sign-in-again dialog's buttons: "sign in again" suppresses further dialogs, logs out
     * (the stored cookie goes) and opens the account page; "sign out" only logs out.
     */
    @Test fun signInAgainLogsOutAndOpensTheAccountPage() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // what the kv and base initializers do at the program's start
        com.tencent.mmkv.MMKV.initialize(app)
        com.ixvonex.base_impl.init.BaseApp().onPreCreate(app)
        val kv = IKVProvider.getKV2("ytb_user_info")
        kv.putString("user_cookie", "LOGIN_INFO=expired")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        SignInAgainListener("history", activity).onClick(null, 0)
        assertTrue(UnauthorizedDialogManager.isSuppressed())
        assertFalse(IAccountComponent.isLogin())
        assertNull(kv.getString("user_cookie", null))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AccountActivity::class.java.name, started.component!!.className)

        kv.putString("user_cookie", "LOGIN_INFO=expired")
        ManualLogoutListener("history").onClick(null, 0)
        assertNull(kv.getString("user_cookie", null))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
