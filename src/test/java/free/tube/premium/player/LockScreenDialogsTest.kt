package free.tube.premium.player

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.ixvonex.module.me_impl.policy.PolicyActivity
import app.lockscreen.LockScreenRemindingDialog
import background.play.ReminderStore
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import free.tube.premium.cydetro.tuber.ptoapp.player.popup.PopupPermissionDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The dialogs of the lock-screen reminder: the reminder itself and the floating-window permission ask. */
@RunWith(RobolectricTestRunner::class)
class LockScreenDialogsTest {
    // any screen of the app hosts its dialogs (they take their view models from an MVVM activity)
    private val activity = Robolectric.buildActivity(PolicyActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), PolicyActivity::class.java).putExtra(PolicyActivity.KEY_URL, "about:blank"))
        .setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The reminder shows its texts; its button runs the caller's action and closes it, and with
     * "don't remind again" ticked (the default) closing it stores the time, so no reminder is due.
     */
    @Test fun reminderRunsItsActionAndStoresDontRemind() {
        ReminderStore.kv.putLong("key_last_remind_show_time", 0L)
        assertTrue(ReminderStore.shouldShowRemind())
        val clicks = mutableListOf<View>()
        val dialog = LockScreenRemindingDialog.createInstance()
        dialog.viewClickAction = { clicks += it }
        dialog.showDialog(activity.supportFragmentManager)
        idle()
        assertTrue(dialog.isAdded)
        assertEquals("Keep listening", dialog.vm.titleText.value)
        assertEquals("Don't remind me again", dialog.vm.extraText.value)
        val button = View(activity)
        dialog.onPositiveClick(button)
        idle()
        assertEquals(listOf(button), clicks)
        assertFalse(dialog.isAdded)
        assertFalse(ReminderStore.shouldShowRemind())
    }

    /**
     * Opened from the lock-screen reminder, "allow" runs the caller's action without asking the
     * system; opened anywhere else it opens the system's draw-over-apps screen for this app.
     */
    @Test fun permissionDialogAsksTheSystemUnlessOpenedFromTheReminder() {
        val transmit = ILanvoTixTransmitManager.createTransmit("lock_screen_remind")
        val fromReminder = PopupPermissionDialog.newInstanceWithLockRemind(transmit, true)
        var allowed = 0
        fromReminder.viewClickAction = { allowed++ }
        fromReminder.showDialog(activity.supportFragmentManager)
        idle()
        fromReminder.onPositiveClick(View(activity))
        idle()
        assertEquals(1, allowed)
        assertNull(shadowOf(activity.application).nextStartedActivity)

        val elsewhere = PopupPermissionDialog.newInstance(transmit)
        elsewhere.showDialog(activity.supportFragmentManager)
        idle()
        elsewhere.onPositiveClick(View(activity))
        val asked = shadowOf(activity.application).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.action)
        assertEquals("package:" + activity.packageName, asked.dataString)
        elsewhere.dismissAllowingStateLoss()
        idle()
    }
}
