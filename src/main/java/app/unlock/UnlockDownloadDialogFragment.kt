/*
 * Shows a centered, full-width download unlock dialog bound to UnlockDownloadViewModel through the
 * dialogUnlockDownload layout. onStart sizes the window and makes the dialog non-cancelable, and
 * onViewCreated lets unlockedState switch cancelability on each change. reloadWithCover shows it
 * again with Cover mode in place of the default Append.
 */
package app.unlock

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.share.config.BindingIds
import app.share.config.ItemLayouts
import app.ui.overlay.MvvmDialogFragment
import com.ixvonex.module.share_impl.page.intercept.open_download.UnlockDownloadViewModel
import databinding.DataBindingConfig
import androidx.lifecycle.Observer
import ui.dialog.DialogMode
import ui.dialog.DialogType

class UnlockDownloadDialogFragment : MvvmDialogFragment<UnlockDownloadViewModel>() {
    override val classDialogName: String get() {
        return "download_unlock"
    }

    override val defaultPermissionSet: Set<DialogMode> get() {
        return setOf(DialogMode.Append)
    }

    override val dialogType: DialogType get() {
        return DialogType.Manual
    }

    override fun createMainViewModel(): UnlockDownloadViewModel {
        return getCurrentPageViewModel(UnlockDownloadViewModel::class.java)
    }

    fun reloadWithCover() {
        dispatchShow(listOf(DialogMode.Cover))
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(ItemLayouts.dialogUnlockDownload, BindingIds.viewModel)
    }

    public override fun onStart() {
        super.onStart()
        // The attributes are changed on the fetched object and written back with setAttributes; if
        // the dialog or window is null every step is skipped.
        val dialog: Dialog? = getDialog()
        val window: Window? = dialog?.getWindow()
        val layoutParams: WindowManager.LayoutParams? = window?.getAttributes()
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams?.gravity = Gravity.CENTER
        window?.setAttributes(layoutParams)
        // Back presses and outside touches can't dismiss the dialog when it starts.
        getDialog()?.setCancelable(false)
        getDialog()?.setCanceledOnTouchOutside(false)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog can only be dismissed while the download is still locked
        vm.unlockedState
            .observe(getViewLifecycleOwner(), object: Observer<Boolean> {
                public override fun onChanged(unlocked: Boolean) {
                    // Only setCancelable changes here; canceledOnTouchOutside stays false from
                    // onStart.
                    val cancelable: Boolean = !unlocked
                    getDialog()?.setCancelable(cancelable)
                }
            })
    }
}
