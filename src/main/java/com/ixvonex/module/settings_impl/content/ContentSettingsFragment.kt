package com.ixvonex.module.settings_impl.content

import config.LocaleSettings
import ext.toast
import settings3.ItemIds
import settings3.SettingsBasePage

class ContentSettingsFragment : SettingsBasePage<ContentSettingsViewModel>() {

    override fun createMainViewModel(): ContentSettingsViewModel {
        return getPageViewModelDefault(ContentSettingsViewModel::class.java)
    }

    /**
     * Snapshots taken at construction; onResume compares against them to spot changes made on
     * another page.
     */
    private var lastValue = LocaleSettings.systemLanguage2.value
    private var lastSwitchValue = LocaleSettings.country4.value

    override fun onResume() {
        super.onResume()
        if (lastValue != LocaleSettings.systemLanguage2.value || lastSwitchValue != LocaleSettings.country4.value) {
            // Toast once per change, then take a new snapshot so later resumes stay quiet.
            toast(this, ItemIds.restartToast)
            lastValue = LocaleSettings.systemLanguage2.value
            lastSwitchValue = LocaleSettings.country4.value
        }

    }
}
