package fans

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.ixvonex.activation_interface.ISPActivationDataReader
import com.ixvonex.module.fission_impl.fans.page.enter.EnterViewModel
import free.tube.premium.dzapk.R
import localbackend.LocalBackend
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files

/** The invite-code entry (EnterViewModel) on the real App and the local backend. */
@RunWith(RobolectricTestRunner::class)
class InviteCodeEntryTest {
    companion object {
        private lateinit var backend: LocalBackend

        @BeforeClass @JvmStatic fun start() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
        }

        @AfterClass @JvmStatic fun stop() = backend.stop()
    }

    private fun codesSent() = backend.received["api/dev/invite/update"].orEmpty().filter { it.form["type"] == "input_code" }

    private fun turn(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /**
     * A blank code is not sent; a code goes to the backend as an input_code update, and its
     * answer ends the loading, shows the accepted toast and closes the entry.
     */
    @Test fun enteredCodeIsSentAndTheAnswerClosesTheEntry() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        Robolectric.buildActivity(Activity::class.java).setup()
        turn { !ISPActivationDataReader.getInstance().did.isNullOrEmpty() }

        val entry = EnterViewModel()
        entry.onCreate()
        entry.input.value = "  "
        entry.onSubmitClick(View(app))
        assertEquals(false, entry.loading.value)
        assertEquals(0, codesSent().size)

        entry.input.value = "K7Q2ZZ"
        entry.onSubmitClick(View(app))
        assertEquals(true, entry.loading.value)
        turn { entry.loading.value == false }
        shadowOf(Looper.getMainLooper()).idle()

        val request = codesSent().single()
        assertEquals("K7Q2ZZ", request.form["type_param"])
        assertEquals(app.getString(R.string.fans_input_code_success), entry.onToast.value!!.first)
        assertEquals(true, entry.observeCoverEnabled.value)
    }
}
