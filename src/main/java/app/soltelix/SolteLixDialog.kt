/*
 * Dialog fragment whose arguments Bundle, built by one of two companion factories, picks both its
 * layout and the data copied into its view model. createForDownload stores a share link and a
 * serializable LaunchItem with the download flag true, while createDefault stores only the flag as
 * false. createMainViewModel copies the link and item into a view model obtained with
 * getActivityViewModel. onStart sizes the window, sets cancel behaviour and reports the show to
 * InterceptShareTracker using the same flag.
 */
package app.soltelix

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import app.dorvotra.InterceptShareTracker
import databinding.DataBindingConfig
import app.launcher.LaunchItem
import app.share.config.BindingIds
import app.share.config.ItemLayouts
import app.ui.overlay.MvvmDialogFragment
import com.ixvonex.module.share_impl.page.intercept.SolteLixViewModel
import ui.dialog.DialogMode
import ui.dialog.DialogType

class SolteLixDialog : MvvmDialogFragment<SolteLixViewModel>() {

    override val classDialogName: String get() {
        return "SolteLix"
    }


    override val defaultPermissionSet: Set<DialogMode> get() {
        return setOf(DialogMode.Cover, DialogMode.Append)
    }

    override val dialogType: DialogType get() {
        return DialogType.Manual
    }

    override fun createMainViewModel(): SolteLixViewModel {
        // The apply block overwrites shareLink and platformBean on every creation. Both become
        // null when the arguments lack those keys, as with createDefault.
        return getActivityViewModel(
            SolteLixViewModel::class.java
        ).apply {
            shareLink = arguments?.getString(KEY_SHARE_LINK)
            platformBean = arguments?.getSerializable(KEY_PLATFORM_INFO) as? LaunchItem
        }
    }

    fun showCover() {
        dispatchShow(listOf(DialogMode.Cover))
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        // A missing Bundle or key yields false, so the dialogShareOpenDownload layout is chosen.
        val forOpenDownload = arguments?.getBoolean(KEY_FOR_OPEN_DOWNLOAD) == true
        return if (forOpenDownload) {
            DataBindingConfig(ItemLayouts.dialogShareChooseDownload, BindingIds.viewModel)
        } else {
            DataBindingConfig(ItemLayouts.dialogShareOpenDownload, BindingIds.viewModel)
        }
    }

    override fun onStart() {
        super.onStart()
        // The edited attributes object is assigned back, so the window applies the new width,
        // height and gravity. If the dialog has no window, this step is skipped.
        dialog?.window?.also {
            it.attributes = it.attributes.also { wl ->
                wl.width = ViewGroup.LayoutParams.MATCH_PARENT
                wl.height = ViewGroup.LayoutParams.WRAP_CONTENT
                wl.gravity = Gravity.CENTER
            }
        }
        // The back key dismisses the dialog, but touches outside it do not.
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(false)
        // Runs on every onStart, so the show is reported again each time the fragment restarts.
        InterceptShareTracker.interceptOrUnlockShow(arguments?.getBoolean(KEY_FOR_OPEN_DOWNLOAD) == true)
    }

    companion object {

        const val KEY_FOR_OPEN_DOWNLOAD = "key_for_open_download"
        const val KEY_SHARE_LINK = "key_share_link"
        const val KEY_PLATFORM_INFO = "key_platform_info"

        fun createForDownload(shareLink: String, platformBean: LaunchItem): SolteLixDialog {
            return SolteLixDialog().also {
                val bundle = Bundle()
                bundle.putBoolean(KEY_FOR_OPEN_DOWNLOAD, true)
                bundle.putString(KEY_SHARE_LINK, shareLink)
                bundle.putSerializable(KEY_PLATFORM_INFO, platformBean)
                it.arguments = bundle
            }
        }

        fun createDefault(): SolteLixDialog {
            return SolteLixDialog().also {
                val bundle = Bundle()
                bundle.putBoolean(KEY_FOR_OPEN_DOWNLOAD, false)
                it.arguments = bundle
            }
        }
    }
}
