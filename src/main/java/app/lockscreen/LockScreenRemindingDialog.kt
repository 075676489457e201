/*
 * Shows a lock-screen reminder dialog built from fixed string resources and records which button
 * closed it. createInstance builds the dialog, showDialog queues it in Append mode, and the button
 * handlers set confirmed before dismissing. onDismiss then stores the don't-remind choice if the
 * box is ticked and reports an event that carries whether the user confirmed.
 */
package app.lockscreen

import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.FragmentManager
import background.play.ReminderStore
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.play_background_interface.IBackgroundPlayLanvoTixManager
import com.ixvonex.page.dialog_business.common.CommonDialogViewModel
import dialog.BaseDialogFragment
import free.tube.premium.dzapk.R
import ui.dialog.DialogMode
import ui.dialog.DialogType

open class LockScreenRemindingDialog : BaseDialogFragment() {

    /**
     * 确定是否被点击
     */
    private var confirmed = false

    companion object {
        fun createInstance(): LockScreenRemindingDialog {
            val dialog = LockScreenRemindingDialog()
            dialog.arguments = createArgs(
                R.string.d6,
                R.string.cy,
                R.string.d1,
                null,
                R.string.jg
            )
            return dialog
        }
    }

    override val classDialogName: String = "LockScreenReminding"

    override val dialogType: DialogType = DialogType.Manual

    /**
     * 点击了取消
     */
    override fun onNegativeClick(view: View) {
        confirmed = false
        dismissAllowingStateLoss()
    }

    /**
     * 点击了确定
     */
    override fun onPositiveClick(view: View) {
        // confirmed is set before dismissing because onDismiss reads it for the report; any
        // dismissal that does not come from the positive button reports false.
        confirmed = true
        dismissAllowingStateLoss()
        viewClickAction?.invoke(view)
    }

    /**
     * A null checked state counts as unchecked. The cast throws unless vm is a
     * CommonDialogViewModel.
     */
    private val isCheckedDontRemind get() = (vm as CommonDialogViewModel).checkedState.value ?: false

    fun showDialog(fragmentManager: FragmentManager) {
        super.dispatchShow(listOf(DialogMode.Append), fragmentManager)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // The choice is stored only when the box is ticked, whichever button closed the dialog.
        if (isCheckedDontRemind) {
            ReminderStore.markRemindShown()
        }

        // 上报弹窗埋点
        val transmit: ILanvoTixTransmit = ILanvoTixTransmitManager.createTransmit("lock_screen_remind")
        transmit.addParam("scene", "lock_screen_remind")
        IBackgroundPlayLanvoTixManager.getInstance().logLockScreenRemindDialogShow(transmit, confirmed)
    }

}
