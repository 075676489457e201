/*
 * Shows the search filter options in a dialog that fills the window and sits at its end edge.
 * FlexItemConfig lays out each item with item_search_filter inside a flexbox, and the binding
 * config hands the item pages this dialog's own fragment manager. After the view is created, a
 * layout listener adds the status bar height to the top margin if the view starts at the top of
 * the screen. Each onStart then reapplies the window animation, full size and gravity, so these
 * settings override the window's defaults every time the dialog starts.
 */
package app.searchfilter

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentManager
import app.flexbox.FlexItemConfig
import app.ui.overlay.MvvmDialogFragment
import app.util.DensityUtils
import com.google.android.flexbox.FlexboxLayout
import com.ixvonex.module.search_impl.R
import com.ixvonex.module.search_impl.search.filter.SearchFilterViewModel
import databinding.DataBindingConfig
import res.BindingKeys
import ui.dialog.DialogType

class SearchFilterDialog : MvvmDialogFragment<com.ixvonex.module.search_impl.search.filter.SearchFilterViewModel>(),
    FlexItemConfig {

    override val dialogType: DialogType = DialogType.Manual

    override val classDialogName: String = "searchFilter"

    /**
     * This returns a new lambda on each read. The lambda makes every flex child fill the
     * container's width and size its height to its content.
     */
    override val childParams: (FlexboxLayout.LayoutParams) -> Unit
        get() = { params ->
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

    override fun createMainViewModel(): SearchFilterViewModel {
        return getCurrentPageViewModel(SearchFilterViewModel::class.java)
    }

    override val itemLayout: Int
        get() = R.layout.item_search_filter

    override val childParamsVariableId: Int = BindingKeys.layoutListener

    override val ownerVariableId: Int
        get() = R.layout.dialog_search_filter

    /**
     * Exposes childFragmentManager, so pages added through it are tied to this dialog's lifecycle
     * rather than the host's.
     */
    val hostFragmentManager: FragmentManager
        get() = childFragmentManager

    /** The groups' condition pages are added to this dialog's own fragment manager (in place of the one FlexItemConfig put first: the first value of an id wins in addBindingParam). */
    override fun createDataBindingConfig(): DataBindingConfig =
        super<FlexItemConfig>.createDataBindingConfig().apply { bindingParams.put(fragmentManagerVariableId, hostFragmentManager) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)?.apply {
            // 获得控件坐标
            viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    // Runs on every layout pass until the view is found at y = 0. Only then is the
                    // margin added and the listener removed. A view that never lands at the top
                    // keeps the listener and never gets the margin.
                    override fun onGlobalLayout() {
                        // 获得控件坐标
                        val location = IntArray(2)
                        this@apply.getLocationOnScreen(location)
                        // 设置顶部外边距
                        if (location[1] == 0) {
                            // The cast requires the parent to supply MarginLayoutParams. Any other
                            // params type throws ClassCastException.
                            val params = this@apply.layoutParams as ViewGroup.MarginLayoutParams
                            // Adds to the existing margin: an 8 px margin plus a 24 px status bar
                            // gives 32 px. Removing the listener right after keeps the height from
                            // being added again on later passes.
                            params.topMargin +=
                                DensityUtils.getStatusBarHeight(requireContext())
                            this@apply.layoutParams = params
                            this@apply.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                })
        }
    }

    override fun onStart() {
        super.onStart()

        // If the fragment has no dialog or window, neither the animation nor the size is applied.
        dialog?.window?.let { window ->
            window.setWindowAnimations(R.style.SearchFilterDialogAnimation)

            // resize mLayoutParams
            window.attributes.let { layoutParams ->
                // Set width and height parameters
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                // set mLayoutParams gravity
                layoutParams.gravity = Gravity.END
                // You must do this! Add mLayoutParams to window
                window.attributes = layoutParams
            }
        }
    }
}
