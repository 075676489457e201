package account

import account.ask.LogInToAskDialog
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.viewmodel.ActivityViewModelDelegate
import app.viewmodel.ActivityViewModelOwner
import com.ixvonex.base_impl.init.view_model.IAppViewModelProviderWrap
import com.ixvonex.module.account_impl.databinding.FragmentLogInToAskBinding
import com.ixvonex.module.account_impl.page.account.AccountActivity
import com.ixvonex.module.account_interface.ask.ILoginAsk
import localbackend.LocalBackend
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files

/** A screen of the app as its dialogs see it: one that hands out view models (MVVMActivity's role). */
class ScreenActivity : AppCompatActivity(), ActivityViewModelOwner {
    override val activityViewModelProvider by ActivityViewModelDelegate(this)
    override val currentPageViewModelProvider by ActivityViewModelDelegate(this)
    override fun getAppViewModelProvider() = IAppViewModelProviderWrap.getInstance().getAppViewModelProvider()
}

/** The "sign in to use X" prompt, on the real App from the manifest and the local backend. */
@RunWith(RobolectricTestRunner::class)
class LoginAskTest {
    companion object {
        private lateinit var backend: LocalBackend

        @BeforeClass @JvmStatic fun start() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
        }

        @AfterClass @JvmStatic fun stop() = backend.stop()
    }

    /**
     * A sign-in-only entry asks over the current screen with the entry's name; sign in closes the
     * prompt and opens the account screen, told where the user came from.
     */
    @Test fun askShowsThePromptAndSignInOpensTheAccountScreen() {
        val screen = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        ILoginAsk.ask("subscribe", "Subscribe")
        shadowOf(Looper.getMainLooper()).idle()

        val prompt = screen.supportFragmentManager.fragments.filterIsInstance<LogInToAskDialog>().single()
        val binding = prompt.dataBinding as FragmentLogInToAskBinding
        assertEquals("Sign in to use Subscribe.", binding.tvContent.text.toString())

        binding.btnLogIn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(AccountActivity::class.java.name, next.component!!.className)
        assertTrue(next.extras!!.keySet().isNotEmpty())
        assertTrue(screen.supportFragmentManager.fragments.none { it is LogInToAskDialog })
    }
}
