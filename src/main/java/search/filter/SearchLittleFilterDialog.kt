/*
 * A dialog fragment that lays its items out in a flex container, supplying binding variable ids,
 * the item layout and per-child layout params through FlexItemConfig. The binding config starts
 * from FlexItemConfig's default and then gains a background value and a fade animator. On start
 * the window is stretched to full size with no padding and a transparent background. Pausing
 * dismisses the dialog, so it does not survive the host leaving the foreground.
 */
package search.filter

import app.flexbox.FlexItemConfig
import app.ui.overlay.MvvmDialogFragment
import app.ui3.FadeAnimator
import com.google.android.flexbox.FlexboxLayout
import com.ixvonex.module.search_impl.search.filter.little.SearchLittleFilterViewModel
import databinding.DataBindingConfig
import res.BindingKeys
import searchlayout.LayoutIdConstants
import res.SearchDefaults
import ui.dialog.DialogType

class SearchLittleFilterDialog : MvvmDialogFragment<SearchLittleFilterViewModel>(),
    FlexItemConfig {
    override val childParamsVariableId: Int = BindingKeys.layoutListener

    override val ownerVariableId: Int = LayoutIdConstants.FRAGMENT_SEARCH_LITTLE_FILTER

    override val layoutVariableId: Int get() {
        return BindingKeys.h
    }

    override val itemVariableId: Int get() {
        return BindingKeys.viewModel
    }

    override val itemLayout: Int get() {
        return LayoutIdConstants.LAYOUT_LITTLE_FILTER_ITEM
    }

    override val dialogType: ui.dialog.DialogType get() = DialogType.Manual

    override val classDialogName: String get() = "searchLittleFilter"

    override fun createMainViewModel(): SearchLittleFilterViewModel {
        return getCurrentPageViewModel<SearchLittleFilterViewModel>(SearchLittleFilterViewModel::class.java)
    }

    override fun createDataBindingConfig(): databinding.DataBindingConfig {
        // Builds on FlexItemConfig's implementation rather than the fragment base class's, then
        // adds two extra binding params on top of it.
        val binding: databinding.DataBindingConfig = super<FlexItemConfig>.createDataBindingConfig()
        binding.addBindingParam(BindingKeys.c, SearchDefaults.search_filter_normal_background)
        binding.addBindingParam(BindingKeys.b, FadeAnimator())
        return binding
    }

    override fun onPause() {
        super.onPause()
        // Because it dismisses on pause, the dialog closes whenever the host goes to the
        // background and is not shown again on return.
        dismiss()
    }

    public override fun onStart() {
        super.onStart()
        val dialog: android.app.Dialog? = getDialog()
        if (dialog != null) {
            val window: android.view.Window? = dialog.window
            if (window != null) {
                val decorView: android.view.View? = window.decorView
                if (decorView != null) {
                    // Clearing the decor padding and background lets the content reach the window
                    // edges.
                    decorView.setPadding(0, 0, 0, 0)
                    decorView.setBackgroundColor(android.graphics.Color.TRANSPARENT)
                    val attributes: android.view.WindowManager.LayoutParams = window.attributes
                    // The window fills both dimensions.
                    attributes.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT
                    attributes.height = android.view.ViewGroup.LayoutParams.MATCH_PARENT
                    attributes.horizontalMargin = 0.0f
                    // Assigning the edited params back to window.attributes is what applies them
                    // to the window.
                    window.attributes = attributes
                }
            }
        }
    }

    /**
     * Each flex child spans the full width and wraps its height.
     */
    override val childParams: ((FlexboxLayout.LayoutParams) -> Unit)? get() =
        { params ->
            params.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT
            params.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        }
}
