/*
 * Hosts the push settings page by giving its base page the view model returned from
 * getCurrentPageViewModel.
 */
package com.ixvonex.module.settings_impl.debug.push

import settings3.SettingsBasePage

internal class PushSettingsFragment : SettingsBasePage<PushSettingsViewModel>() {

    override fun createMainViewModel(): PushSettingsViewModel {
        return getCurrentPageViewModel(PushSettingsViewModel::class.java)
    }
}
