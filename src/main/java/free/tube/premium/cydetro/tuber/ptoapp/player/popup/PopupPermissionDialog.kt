/*
 * Dialog that asks the user to grant the floating-window permission. When opened from the
 * lock-screen reminder, the positive button runs the caller's click action and closes. Otherwise
 * it opens the system permission request and sets starCheckPermission, and the dialog closes
 * itself in onResume when the user comes back. That flag is saved through Icepick so the flow
 * survives page recreation while the user is away. On dismiss the dialog marks the reminder as
 * shown when the checkbox is checked, and it reports whether the permission ended up enabled.
 */
package free.tube.premium.cydetro.tuber.ptoapp.player.popup

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import app.common.PermissionHelper
import background.play.ReminderStore
import lanvotix.FloatPopupTracker
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.page.dialog_business.common.CommonDialogViewModel
import dialog.BaseDialogFragment
import free.tube.premium.dzapk.R
import icepick.Icepick
import icepick.State
import kotlinx.coroutines.Job
import ui.dialog.DialogMode
import ui.dialog.DialogType

/**
 *  悬浮窗权限弹窗
 */
class PopupPermissionDialog : BaseDialogFragment() {
    private var job: Job? = null

    /**
     * 由于悬浮窗权限的逻辑特殊性, 需页面重建时状态恢复
     */
    @State
    @JvmField
    var starCheckPermission = false

    /**
     * The transmit must already be in the arguments under "data_buried_point_params", as the
     * factory methods below put it. Otherwise the cast of a null value to ILanvoTixTransmit
     * throws.
     */
    fun showDialog(fragmentManager: FragmentManager) {
        FloatPopupTracker.reportPermissionShow(
            arguments?.getSerializable(
                "data_buried_point_params"
            ) as ILanvoTixTransmit
        )
        super.dispatchShow(listOf<DialogMode>(DialogMode.Cover), fragmentManager)
    }

    override val classDialogName: String
        get() = "PopupPlayerPermission"

    override val dialogType: DialogType
        get() = DialogType.Permission

    override fun onNegativeClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * 从锁屏提醒进入时直接执行点击回调，否则去授权，回到页面时关闭
     */
    override fun onPositiveClick(view: View) {
        // A missing flag reads as false, so dialogs built without it take the permission request
        // path.
        if (arguments != null && requireArguments().getBoolean("key_is_from_lockremindactivity")) {
            if (this.viewClickAction != null) {
                (viewClickAction?.invoke(view));
            }

            dismissAllowingStateLoss()
        } else {
            PermissionHelper.requestPopupPermission(view.context)
            // Setting this makes the next onResume close the dialog and makes onDismiss report the
            // permission result.
            starCheckPermission = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            Icepick.restoreInstanceState(this, savedInstanceState)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
    }

    /**
     * 上传打点
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The reminder is marked only when the view model's checkbox state is true and
        // key_checked_id is not 0. When arguments are absent, the id check is skipped.
        if ((arguments == null || arguments!!.getInt("key_checked_id") != 0) &&
            (vm as CommonDialogViewModel).checkedState.value == true
        ) {
            ReminderStore.markRemindShown()
        }

        // The permission is read at dismiss time, so after a return from the system screen it
        // reflects the user's choice there.
        if (starCheckPermission) {
            FloatPopupTracker.reportPermissionAllowClick(
                arguments?.getSerializable(
                    "data_buried_point_params"
                ) as ILanvoTixTransmit, PermissionHelper.isPopupEnabled(requireContext())
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume after the request was started, normally the return from the system
        // screen, closes the dialog.
        if (starCheckPermission) {
            dismissAllowingStateLoss()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }


    companion object {

        @JvmStatic
        fun newInstance(iLanvoTixTransmit: ILanvoTixTransmit): PopupPermissionDialog {
            // Same as the lock-remind factory with the flag off.
            return newInstanceWithLockRemind(iLanvoTixTransmit, false)
        }

        @JvmStatic
        fun newInstanceWithLockRemind(
            iLanvoTixTransmit: ILanvoTixTransmit,
            fromLockRemindActivity: Boolean
        ): PopupPermissionDialog {
            val dialog = PopupPermissionDialog()
            val bundle = BaseDialogFragment.createArgs(
                R.string.a56,
                R.string.a55,
                R.string.a5b, R.string.a59, if (fromLockRemindActivity) R.string.jg else null
            )
            bundle.putBoolean("key_is_from_lockremindactivity", fromLockRemindActivity)
            bundle.putSerializable("data_buried_point_params", iLanvoTixTransmit)
            dialog.setArguments(bundle)
            return dialog
        }

        @JvmStatic
        fun newInstanceAlternate(iLanvoTixTransmit: ILanvoTixTransmit): PopupPermissionDialog {
            val dialog = PopupPermissionDialog()
            val bundle = BaseDialogFragment.createArgs(
                R.string.a5a,
                R.string.a5_,
                R.string.a5b, R.string.a59
            )
            bundle.putSerializable("data_buried_point_params", iLanvoTixTransmit)
            dialog.setArguments(bundle)
            return dialog
        }
    }
}
