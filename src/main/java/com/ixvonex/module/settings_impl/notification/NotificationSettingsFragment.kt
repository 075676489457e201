/*
 * Supplies the notification settings page with its view model, fetched by class through the base
 * page's getCurrentPageViewModel.
 */
package com.ixvonex.module.settings_impl.notification

import settings3.SettingsBasePage

class NotificationSettingsFragment : SettingsBasePage<NotificationSettingsViewModel>() {
    public override fun createMainViewModel(): NotificationSettingsViewModel {
        return getCurrentPageViewModel(
            NotificationSettingsViewModel::class.java
        )
    }
}
