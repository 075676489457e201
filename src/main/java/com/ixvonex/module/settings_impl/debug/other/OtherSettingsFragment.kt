/*
 * Settings page for the other debug options; its view model comes from getCurrentPageViewModel.
 */
package com.ixvonex.module.settings_impl.debug.other

import settings3.SettingsBasePage

class OtherSettingsFragment : SettingsBasePage<OtherSettingsViewModel>() {

    override fun createMainViewModel(): OtherSettingsViewModel {
        return getCurrentPageViewModel(OtherSettingsViewModel::class.java)
    }

}
