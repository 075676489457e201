/*
 * Settings page for content options. Each time it resumes, it compares the current language and
 * country with the values it saw last, and shows the restart toast once per change.
 */
package com.ixvonex.module.settings_impl.content

import config.LocaleSettings
import app.ext.showToast
import settings3.ItemIds
import settings3.SettingsBasePage

class ContentSettingsFragment : SettingsBasePage<ContentSettingsViewModel>() {

    override fun createMainViewModel(): ContentSettingsViewModel {
        return getCurrentPageViewModel(ContentSettingsViewModel::class.java)
    }

    private var lastValue = LocaleSettings.systemLanguage.value
    private var lastSwitchValue = LocaleSettings.country.value

    override fun onResume() {
        super.onResume()
        // The snapshots are refreshed only after a change, so going back and forth between pages
        // without changing anything shows no toast.
        if (lastValue != LocaleSettings.systemLanguage.value || lastSwitchValue != LocaleSettings.country.value) {
            showToast(ItemIds.restartToast, 0, context)
            lastValue = LocaleSettings.systemLanguage.value
            lastSwitchValue = LocaleSettings.country.value
        }

    }
}
