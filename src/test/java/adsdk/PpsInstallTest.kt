package adsdk

import android.app.AlertDialog
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import ads.core.StatusCallback
import com.huawei.openalliance.ab.ppskit.activity.InstallActivity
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
import org.robolectric.shadows.ShadowDialog
import java.nio.file.Files

/** The Huawei kit's install screens in the real App, started from their manifest entries as the kit starts them. */
@RunWith(RobolectricTestRunner::class)
class PpsInstallTest {
    companion object {
        private lateinit var backend: LocalBackend

        @BeforeClass @JvmStatic fun startBackend() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
        }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun installIntent(screen: String) = Intent().setComponent(ComponentName(app, screen))
        .putExtra("install_requst_id", "req-1")
        .putExtra("install_apk_name", "Example Game")
        .putExtra("install_apk_pkg", "com.example.game")
        .putExtra("install_app_info", app.applicationInfo)
        .putExtra("install_path", Files.createTempFile("game", ".apk").toString())

    @Test
    fun confirmedInstallAsksFirstAndReportsItsResultToTheCaller() {
        val results = mutableListOf<String>()
        InstallActivity.INSTALL_CALLBACKS["req-1"] = StatusCallback { id, ok, reason, _ -> results += "$id $ok $reason" }
        val name = app.packageManager.getActivityInfo(ComponentName(app, InstallActivity::class.java.name), 0).name
        val activity = Robolectric.buildActivity(Class.forName(name) as Class<InstallActivity>, installIntent(name)).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Example Game", activity.titleView.text.toString())
        // nothing installs packages here, so the install the user confirms fails (reason 4)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("req-1 false 4"), results)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun hmsInstallScreenBroadcastsADeclinedInstall() {
        val name = "com.huawei.openalliance.ab.ppskit.activity.HMSSDKInstallActivity"
        Robolectric.buildActivity(Class.forName(name) as Class<InstallActivity>, installIntent(name)).setup()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sent = shadowOf(app).broadcastIntents.single { it.action == "com.huawei.hms.pps.action.INSTALL_RESULT" }
        assertEquals(false, sent.getBooleanExtra("install_result", true))
        assertEquals(1, sent.getIntExtra("install_reason", 0))
    }
}
