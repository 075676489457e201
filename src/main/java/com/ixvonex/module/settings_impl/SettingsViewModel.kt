package com.ixvonex.module.settings_impl

import com.ixvonex.base_impl.mvvm.PageViewModel

/**
 * The settings activity's own view model: the activity layout (SettingsFragmentBinding) only hosts
 * the settings navigation graph, so it holds no state of its own.
 */
class SettingsViewModel : PageViewModel()
