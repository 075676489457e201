/*
 * Hosts the general settings page. It opens the system captioning screen when the view model
 * raises its flag, and it recreates the activity on resume if the theme key has changed since the
 * page was built.
 */
package com.ixvonex.module.settings_impl.general

import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.Settings
import app.ext.toast
import config.GeneralSettings
import settings3.ItemIds
import settings3.SettingsBasePage

class GeneralSettingsFragment : SettingsBasePage<GeneralSettingsViewModel>() {

    override fun createMainViewModel() =
        getActivityViewModel(GeneralSettingsViewModel::class.java)

    /**
     * This is read once when the fragment is constructed, so onResume compares the current theme
     * against the theme in effect when this page opened.
     */
    private val initialTheme: String = GeneralSettings.themeKey.value

    override fun onPageCreate() {
        super.onPageCreate()

        vm.toggleEvent.observe(viewLifecycleOwner) {
            if (it) {
                try {
                    startActivity(Intent(Settings.ACTION_CAPTIONING_SETTINGS))
                } catch (e: ActivityNotFoundException) {
                    toast(ItemIds.captionSettingsUnavailable)
                }
                // Setting the flag back to false means each captions click launches the screen
                // only once.
                vm.toggleEvent.value = false
            }
        }
    }

    override fun onResume() {
        super.onResume()

        if (initialTheme != GeneralSettings.themeKey.value && activity != null) {
            requireActivity().recreate()
        }
    }
}
