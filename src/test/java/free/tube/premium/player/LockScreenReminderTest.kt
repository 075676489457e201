package free.tube.premium.player

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.lockscreen.LockScreenRemindingDialog
import com.welsabex.ixvonex.main.MainActivity
import free.tube.premium.cydetro.tuber.ptoapp.App
import free.tube.premium.cydetro.tuber.ptoapp.player.background.guide_dialog.LockScreenRemindingActivity
import free.tube.premium.cydetro.tuber.ptoapp.player.popup.PopupPermissionDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/** The lock-screen reminder VideoPlayerImpl starts while audio plays with the screen locked. */
@RunWith(RobolectricTestRunner::class)
class LockScreenReminderTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    private fun launch(): LockScreenRemindingActivity {
        val intent = Intent(app, LockScreenRemindingActivity::class.java).putExtra("play_queue_key", "q1")
        val activity = Robolectric.buildActivity(LockScreenRemindingActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** With the overlay permission the reminder shows; its button opens the main screen on the queue. */
    @Test fun reminderOpensTheMainScreenOnTheQueueInTheBackground() {
        ShadowSettings.setCanDrawOverlays(true)
        val activity = launch()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<LockScreenRemindingDialog>().single()
        dialog.onPositiveClick(View(activity))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("q1", next.getStringExtra("play_queue_key"))
        assertTrue(next.getBooleanExtra("key_is_background", false))
    }

    /** Without it the activity asks for the permission first; closing that dialog finishes the activity. */
    @Test fun withoutOverlayPermissionItAsksForIt() {
        ShadowSettings.setCanDrawOverlays(false)
        val activity = launch()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<PopupPermissionDialog>().single()
        assertTrue(dialog.requireArguments().getBoolean("key_is_from_lockremindactivity"))
        dialog.onNegativeClick(View(activity))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
