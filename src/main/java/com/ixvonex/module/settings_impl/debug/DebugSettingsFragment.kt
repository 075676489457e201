/*
 * Debug page laid out as a flexbox of category tiles bound to DebugSettingsViewModel. Tapping a
 * tile puts a destination id in the view model's navigationTarget. This fragment observes it and
 * navigates only when the debug page is the current nav destination, then sets it back to 0. When
 * the page is not on top, it logs the back stack and reports an error instead.
 */
package com.ixvonex.module.settings_impl.debug

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import databinding.DataBindingConfig
import com.google.android.flexbox.FlexboxLayout
import com.ixvonex.util.lifecycle.AutoClearedValue
import app.flexbox.FlexItemConfig
import androidx.lifecycle.Observer
import logging.Logger
import app.mvvm.page.BasePageFragment
import settings3.ItemLayout
import settings3.BindingVariables
import androidx.navigation.fragment.NavHostFragment
import settings3.ViewIds

class DebugSettingsFragment : BasePageFragment<DebugSettingsViewModel>(),
    FlexItemConfig {

    /**
     * The trailing block calls unbind() on the binding. AutoClearedValue decides when that runs.
     */
    override var dataBinding: ViewDataBinding by AutoClearedValue(ViewDataBinding::class, this, true) {
        unbind()
    }

    override val childParamsVariableId get() = BindingVariables.layoutCallback
    // the page's binding (DebugSettingsBinding) takes its view model under this id
    override val itemVariableId get() = BindingVariables.viewModel
    /**
     * Each child tile spans the full width and wraps its height, so the tiles stack as one column.
     */
    override val childParams: (FlexboxLayout.LayoutParams) -> Unit get() = { params ->
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun createMainViewModel(): DebugSettingsViewModel {
        return getCurrentPageViewModel(DebugSettingsViewModel::class.java)
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        // Uses FlexItemConfig's binding setup instead of BasePageFragment's.
        return super<FlexItemConfig>.createDataBindingConfig()
    }

    override val itemLayout: Int
        get() = ItemLayout.debugCategoryItem

    override val ownerVariableId: Int
        get() = ItemLayout.debugSettingsList

    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.navigationTarget.observe(viewLifecycleOwner, Observer<Int> {
            // 0 means no pending destination. That includes the reset below, so setting it back
            // does not loop.
            if (it != 0) {
                val controller = NavHostFragment.findNavController(this)
                val destination = controller.currentDestination
                Logger.e("currentDestination: $destination, time: ${System.currentTimeMillis()}")
                // Only navigate while the debug page is the current destination
                if (destination != null && destination.id == ViewIds.debug) {
                    controller.navigate(it)
                    // Clearing the target stops a repeat navigation when the observer gets the
                    // value again, for example after the view is recreated.
                    vm.navigationTarget.value = 0
                    return@Observer
                }
                // On this path the target stays non-zero, so a later emission with the debug page
                // on top can still navigate.
                for (entry in controller.currentBackStack.value) {
                    Logger.e("entry: ${entry.destination}")
                }
                Logger.report(IllegalStateException("currentDestination error"))
            }
        })
    }
}
