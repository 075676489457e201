/*
 * Shows the config settings page and turns the view model's one-shot events into UI actions: a
 * confirmation dialog for debug mode, or navigation to the config info page. The dialog's OK
 * button hands off to DebugModeConfirmListener, which enables the debug page.
 */
package com.ixvonex.module.settings_impl.debug.config

import android.app.AlertDialog
import androidx.navigation.fragment.findNavController
import event.EventObserver
import settings3.SettingsBasePage
import settings3.ViewIds

class ConfigSettingsFragment : SettingsBasePage<ConfigSettingsViewModel>() {
    override fun createMainViewModel(): ConfigSettingsViewModel {
        return getCurrentPageViewModel(ConfigSettingsViewModel::class.java)
    }

    override fun onPageCreate() {
        super.onPageCreate()
        // Observed with the view's lifecycle owner, so events only reach this page while its view
        // exists.
        vm.configEvents.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is ConfigSettingsViewModel.ConfigSettingsEvent.ShowDebugDialogEvent -> {
                    // Cancel has no listener, so dismissing leaves debug mode off and the next
                    // click asks again.
                    AlertDialog.Builder(requireContext())
                        .setTitle("Open Debug Mode ?")
                        .setNegativeButton("Cancel", null)
                        .setPositiveButton("OK", DebugModeConfirmListener)
                        .show()
                }
                is ConfigSettingsViewModel.ConfigSettingsEvent.NavigateToInfoEvent -> {
                    findNavController().navigate(ViewIds.configInfo)
                }
            }
        })
    }
}
