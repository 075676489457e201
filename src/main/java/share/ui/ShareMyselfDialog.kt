/*
 * Share dialog that fills the window and sits at the bottom, with a ShareMyselfViewModel obtained
 * through getCurrentPageViewModel. While the view model is created, the dialog gives it a lambda
 * that finds the active banner view on demand. The lambda returns null until the fragment has a
 * view. The data binding receives the view model, the dialog itself and its child fragment
 * manager.
 */
package share.ui

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.share.config.BindingIds
import app.share.config.ItemLayouts
import app.share.config.ThemeIds
import app.share.config.ViewIds
import app.ui.overlay.MvvmDialogFragment
import com.ixvonex.module.share_impl.scene.myself.ShareMyselfViewModel
import databinding.DataBindingConfig
import ui.dialog.DialogMode
import ui.dialog.DialogType

class ShareMyselfDialog :
    MvvmDialogFragment<ShareMyselfViewModel>() {
    override val dialogType = DialogType.Manual
    override val classDialogName = "adblock_share"
    override val defaultPermissionSet: Set<DialogMode>
        get() = setOf(DialogMode.Cover, DialogMode.Append)


    override fun createMainViewModel(): ShareMyselfViewModel {
        return getCurrentPageViewModel(
            ShareMyselfViewModel::class.java
        ).apply {
            getBannerViewFunction = {
                getBannerView()
            }
        }
    }

    fun getBannerView(): View? {
        // The view model's usePrimaryBanner chooses between the two banner slots. The result is
        // null if the view is not created yet or the id is not in the layout.
        return view?.findViewById(if (vm.usePrimaryBanner()) {
            ViewIds.bannerPrimary
        } else {
            ViewIds.bannerSecondary
        })
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(ItemLayouts.fragmentAdblockShare, BindingIds.viewModel)
            .apply {
                addBindingParam(BindingIds.fragment, this@ShareMyselfDialog)
                addBindingParam(BindingIds.fragmentManager, childFragmentManager)
            }
    }

    override fun getTheme(): Int {
        return ThemeIds.shareDialog
    }

    override fun onStart() {
        super.onStart()
        // There is no dialog when the fragment is not shown as one, so sizing is skipped.
        val dialog = dialog ?: return
        val width = WindowManager.LayoutParams.MATCH_PARENT
        val height = WindowManager.LayoutParams.MATCH_PARENT
        val window = dialog.window
        window?.let {
            val params = it.attributes
            params.width = width
            params.height = height
            params.gravity = Gravity.BOTTOM
            // Calling setAttributes is what applies the changed width, height and gravity to the
            // window.
            it.attributes = params;
        }
    }
}
