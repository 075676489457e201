/*
 * Hosts the main settings page and turns the view model's navigation requests into NavController
 * moves. It observes destinationData, navigates only while the main settings page is the current
 * destination, and then writes 0 back to mark the request consumed. When the page is created, two
 * boolean intent extras are read and removed, so each asks the view model once for the search or
 * content settings page. A second observer shows the debug entrance dialog when debugEntranceData
 * turns true.
 */
package com.ixvonex.module.settings_impl.main

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.flexbox.FlexItemConfig
import app.mvvm.page.BasePageFragment
import com.google.android.flexbox.FlexboxLayout
import com.ixvonex.module.settings_interface.ISettingsProvider
import com.ixvonex.util.lifecycle.AutoClearedValue
import logging.Logger
import settings3.ItemLayout
import settings3.ViewIds
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import settings3.BindingVariables

class MainSettingsFragment :BasePageFragment<MainSettingsViewModel>(),FlexItemConfig{
    override val ownerVariableId: Int
        get() = ItemLayout.OWNER
    override val itemLayout: Int
        get() = ItemLayout.MAIN_SETTINGS
    override val childParamsVariableId get() = BindingVariables.layoutParamsUpdater
    // the page's binding (MainSettingsBinding) takes its view model under this id
    override val itemVariableId get() = BindingVariables.viewModel
    /**
     * Gives each FlexboxLayout child the full width and a height that wraps its content.
     */
    override val childParams: (FlexboxLayout.LayoutParams) -> Unit
        get() = { params ->
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    /**
     * Delegated to AutoClearedValue with this fragment and an unbind() callback, so reads go
     * through the delegate rather than a stored field.
     */
    override var dataBinding: ViewDataBinding by AutoClearedValue(ViewDataBinding::class, this, true) { unbind() }

    @SuppressLint("RestrictedApi")
    override fun onPageCreate() {
        super.onPageCreate()
        vm.destinationData.observe(viewLifecycleOwner, object : Observer<Int?>{
            override fun onChanged(integer: Int?) {
                // Zero means no navigation is pending, because destinationData starts at 0 and is
                // reset to 0 after each navigate.
                if (integer != null) {
                    if (integer == 0) return
                }
                val controller = findNavController(this@MainSettingsFragment)
                val cd = controller.currentDestination
                Logger.debug("currentDestination: ${cd}, time: ${System.currentTimeMillis()}")
                // Only navigate while the main settings page is the current destination
                if (cd == null || cd.id != ViewIds.MAIN_SETTINGS) {
                    // The back stack is logged before the error so the log shows where the user
                    // was; destinationData is left unchanged in this case.
                    for (entry in controller.currentBackStack.value) {
                        Logger.debug("entry: ${entry.destination}")
                    }
                    Logger.error(IllegalStateException("currentDestination error"))
                    return
                }
                controller.navigate(integer!!)
                // LiveData hands its latest value to each new observer, so without this reset a
                // recreated view would navigate to the same page again.
                vm.destinationData.value = 0
            }

        })
        // Removing the extra consumes it, so a later onPageCreate on the same activity intent does
        // not ask for the search page again.
        activity?.intent?.extras?.apply {
            if (getBoolean("key_open_search_bar_setting")) {
                activity?.intent?.removeExtra("key_open_search_bar_setting")
                vm.navigateToSearchSetting()
            }
        }
        // Checked separately from the search flag, so an intent carrying both extras asks for both
        // pages.
        activity?.intent?.extras?.apply {
            if (getBoolean("key_open_content_setting")) {
                activity?.intent?.removeExtra("key_open_content_setting")
                vm.navigateToContentSetting()
            }
        }
        vm.debugEntranceData.observe(viewLifecycleOwner, object : Observer<Boolean?>{
            override fun onChanged(b: Boolean?) {
                if (b!!) {
                    ISettingsProvider.showDebugEntranceCheckDialog()
                }
            }
        })
    }

    /**
     * Obtained through getCurrentPageViewModel rather than constructed here.
     */
    override fun createMainViewModel(): MainSettingsViewModel {
        return getCurrentPageViewModel(MainSettingsViewModel::class.java)
    }


}
