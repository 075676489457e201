package library

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import account.UserAccountManager
import com.ixvonex.base_impl.init.view_model.IAppViewModelProviderWrap
import com.ixvonex.module.account_interface.IAccountComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The real App has run its initializers (HistoryApp, NonGpApp's plug-in load ...); coroutines run while the main looper turns. */
object Boot {
    fun start(): Application {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val jar = File(app.filesDir, "vresources/hf_10501002.jar")
        repeat(200) { if (!jar.exists()) Thread.sleep(10) }
        repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        return app
    }

    /** Signs in as the account page does: a LOGIN_INFO cookie (the hot-fix replacement serves account data while one is set). */
    fun signIn() = account().updateCookie("LOGIN_INFO=stub-session", false).also { turn { IAccountComponent.isLogin() } }

    fun signOut() = IAccountComponent.logout().also { turn { !IAccountComponent.isLogin() } }

    private fun account() = IAppViewModelProviderWrap.getInstance().getAppViewModelProvider().get(UserAccountManager::class.java)

    private fun turn(done: () -> Boolean) {
        repeat(200) { if (done()) return; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    @Suppress("OPT_IN_USAGE")
    fun <T> run(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        val until = System.currentTimeMillis() + 20_000
        while (!job.isCompleted && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5)
        }
        @Suppress("EXPERIMENTAL_API_USAGE")
        return job.getCompleted()
    }
}
