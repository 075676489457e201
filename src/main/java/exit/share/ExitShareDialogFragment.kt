/*
 * Shows the exit-share dialog full-screen with bottom gravity, bound through data binding to
 * ExitShareViewModel. The view model gets a function that finds the banner view on demand. The
 * back key is driven by vm.countState: in state 0 a throttled press signals dismissal through the
 * view model, and in state 1 the press resets the state to 0 instead of closing.
 */
package exit.share

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import app.share.config.BindingIds
import app.share.config.ItemLayouts
import app.share.config.ThemeIds
import app.share.config.ViewIds
import app.ui.overlay.MvvmDialogFragment
import com.ixvonex.module.share_impl.scene.exit.ExitShareViewModel
import databinding.DataBindingConfig
import ui.dialog.DialogType

/**
 * function: 退出分享弹窗
 */
class ExitShareDialogFragment : MvvmDialogFragment<ExitShareViewModel>() {

    private val showMode = DialogType.Manual

    override val classDialogName: String
        get() = "exit_share"

    override val dialogType: DialogType
        get() = showMode

    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        return super.createDialog(savedInstanceState).apply {
            // Only ACTION_UP of the back key is handled, so each press acts once; other keys and
            // ACTION_DOWN fall through unconsumed.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
                    // Returning false after signalling dismissal leaves the key unconsumed, so the
                    // dialog's own back handling can also run.
                    if (vm.countState.value == 0 && ClickThrottle.allowClick()) {
                        vm.observeDismiss().value = true
                        return@setOnKeyListener false
                    } else {
                        // 其他状态下返回键被消费
                        if (vm.countState.value == 1) {
                            // Back from state 1 only resets to 0, so a later press, once
                            // ClickThrottle allows it, can dismiss; throttled presses and other
                            // states just consume the key.
                            vm.countState.value = 0
                        }
                        return@setOnKeyListener true
                    }
                }
                return@setOnKeyListener false
            }
        }
    }

    override fun createMainViewModel(): ExitShareViewModel {
        return getCurrentPageViewModel(ExitShareViewModel::class.java).apply {
            // The view model receives a reference to getBannerView, so it can look up the banner
            // later, once the view exists.
            getBannerViewFunction = ::getBannerView
        }
    }

    fun getBannerView(): View? {
        // Returns null before the view is created or after it is destroyed; vm.isCompact() picks
        // the compact or the full banner id.
        return view?.findViewById(if (vm.isCompact()) ViewIds.compactBanner else ViewIds.banner)
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(ItemLayouts.fragmentExitShare, BindingIds.viewModel).apply {
            // Exposes the fragment and its child fragment manager to the layout's binding
            // expressions.
            addBindingParam(BindingIds.fragment, this@ExitShareDialogFragment)
            addBindingParam(BindingIds.fragmentManager, childFragmentManager)
        }
    }


    override fun getTheme(): Int {
        return ThemeIds.exitShareTheme
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            // Set in onStart, when the dialog window exists, these make the dialog fill the screen
            // with its content anchored to the bottom.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.gravity = Gravity.BOTTOM
            window.attributes = layoutParams
        }
    }
}
