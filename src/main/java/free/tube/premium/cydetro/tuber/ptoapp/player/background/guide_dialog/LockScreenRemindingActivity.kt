/*
 * Shows a guide dialog in an activity that can appear over the lock screen and turn the screen on.
 * Each onResume picks one of two dialogs. When popup permission is enabled, it shows a reminding
 * dialog whose click opens MainActivity. Otherwise it shows a permission dialog whose click
 * records the current time in shared preferences and reports the click. Dismissing either dialog
 * finishes the activity, while a click sets mRequestDismissKeyguard, which onDestroy reads to ask
 * the system to dismiss the keyguard.
 */
package free.tube.premium.cydetro.tuber.ptoapp.player.background.guide_dialog

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager

import androidx.preference.PreferenceManager
import lanvotix.FloatPopupTracker
import com.welsabex.ixvonex.main.MainActivity
import com.ixvonex.base_impl.mvvm.MVVMActivity
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import app.common.PermissionHelper
import app.common.StatusBarStyler
import databinding.DataBindingConfig
import free.tube.premium.dzapk.R
import free.tube.premium.cydetro.tuber.ptoapp.App
import free.tube.premium.cydetro.tuber.ptoapp.player.popup.PopupPermissionDialog
import app.lockscreen.LockScreenRemindingDialog
import media.retry.PlayerHolder
import media.RetryScheduler
import caption.StreamingService

internal class LockScreenRemindingActivity : MVVMActivity<LockScreenRemindingViewModel>() {
    /**
     * Only a dialog click sets this, so the keyguard is dismissed after a user action and not
     * after a plain dismiss.
     */
    private var mRequestDismissKeyguard: Boolean = false

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_lock_screen_remind, 108)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.a8)
    }

    override fun createMainViewModel(): LockScreenRemindingViewModel =
        getCurrentPageViewModel(LockScreenRemindingViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so the inflated layout uses it.
        setTheme(if (StatusBarStyler.isDarkMode(this)) R.style.li else R.style.lh)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        super.onCreate(savedInstanceState)
        setupLockScreenFlags()
        RetryScheduler(applicationContext).schedule(10000)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mRequestDismissKeyguard) {
            val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            // requestDismissKeyguard exists only from API 26, so on older versions the keyguard
            // stays up.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                keyguardManager.requestDismissKeyguard(
                    this,
                    null
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so each return to this activity creates and shows a new
        // dialog.
        showGuideDialog()
    }

    internal fun setupLockScreenFlags() {
        // Before API 27 window flags are used; from API 27 the activity methods setShowWhenLocked
        // and setTurnScreenOn replace them.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        } else {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        }
    }

    internal fun showGuideDialog() {
        val context = this
        if (PermissionHelper.isPopupEnabled(context)) {
            // The player holder is initialised only on this branch, before the dialog whose click
            // can open MainActivity.
            PlayerHolder.init(App.getInstance())
            val dialog = LockScreenRemindingDialog.createInstance()
            dialog.dismissAction = { finish() }
            dialog.viewClickAction = {
                mRequestDismissKeyguard = true
                openMainActivity()
            }
            dialog.showDialog(supportFragmentManager)
        } else {
            val trace =
                ILanvoTixTransmitManager.createTransmit("lock_screen_remind")
            trace.addParam("scene", "lock_screen_remind")
            val dialog = PopupPermissionDialog.newInstanceWithLockRemind(trace, true)
            dialog.dismissAction = { finish() }
            // Besides flagging keyguard dismissal, this stores the click time under a
            // resource-named key and reports whether popup permission is now enabled.
            dialog.viewClickAction = {
                mRequestDismissKeyguard = true
                PreferenceManager.getDefaultSharedPreferences(dialog.requireContext()).edit()
                    .putLong(
                        dialog.getString(R.string.bi), System.currentTimeMillis()
                    ).apply()
                FloatPopupTracker.reportPermissionAllowClick(trace, PermissionHelper.isPopupEnabled(dialog.requireContext()))
            }
            dialog.showDialog(supportFragmentManager)
        }
    }

    internal fun openMainActivity() {
        val lanvoTixTransmit =
            ILanvoTixTransmitManager.createTransmit("lock_screen_remind")

        startActivity(Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Forwards the play queue key this activity was started with, or null if that extra is
            // absent.
            putExtra("play_queue_key", intent.getStringExtra("play_queue_key"))
            putExtra("key_is_background", true)
            putExtra("key_link_type", StreamingService.LinkType.STREAM)
            putExtra("data_buried_point_params", lanvoTixTransmit)
        })
    }
}
