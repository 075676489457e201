package fans

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.settings.fanclub.FanPrivilegePrefs
import com.ixvonex.activation_interface.ISPActivationDataReader
import fans2.FansManager
import localbackend.LocalBackend
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files

/** The fans club record of this device, on the real App and the local backend. */
@RunWith(RobolectricTestRunner::class)
class FansInviteTest {
    companion object {
        private lateinit var backend: LocalBackend

        @BeforeClass @JvmStatic fun start() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
        }

        @AfterClass @JvmStatic fun stop() = backend.stop()
    }

    private fun turn(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /**
     * Once activation has given the device its did, the fans check asks the backend for the
     * device's record (privilege version 2) and stores its invite code and the club as set up.
     */
    @Test fun activationFetchesAndStoresTheDevicesInviteRecord() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        Robolectric.buildActivity(Activity::class.java).setup()
        turn { !ISPActivationDataReader.getInstance().did.isNullOrEmpty() }

        FansManager.checkActivation()
        // the record is stored field by field off the main thread: wait for the code, set after clubInit
        turn { FanPrivilegePrefs.clubInit && FanPrivilegePrefs.inviteCode != "..." }

        val request = backend.received["api/dev/invite/get"]!!.last()
        assertEquals("2", request.form["privilege_ver"])
        assertEquals(ISPActivationDataReader.getInstance().did, request.form["did"])
        assertTrue(FanPrivilegePrefs.clubInit)
        assertNotEquals("...", FanPrivilegePrefs.inviteCode)
    }
}
