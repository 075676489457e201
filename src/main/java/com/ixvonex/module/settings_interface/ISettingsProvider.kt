/*
 * Declares the settings-module contract, and its companion object implements that contract itself,
 * so callers can use the interface name directly while every call is forwarded to one instance
 * loaded on first use.
 */
package com.ixvonex.module.settings_interface

import android.content.Context
import android.os.Bundle
import click.ListItem
import com.ixvonex.modularization.IKeepAutoService
import kotlinx.coroutines.flow.Flow

interface ISettingsProvider : IKeepAutoService {

    fun showDebugEntranceCheckDialog()

    fun getSettingEntranceGroup(clickCall: () -> Unit): ListItem?

    fun getDebugEntranceShowStateFlow(): Flow<Boolean>

    fun goToSettings(context: Context, bundle: Bundle?)

    companion object : ISettingsProvider {

        // The instance is loaded on the first forwarded call, not at class init; PUBLICATION mode
        // lets concurrent first callers each run ProviderFactory, but all see the first stored
        // result.
        private val provider: ISettingsProvider by lazy(LazyThreadSafetyMode.PUBLICATION, ProviderFactory)

        override fun showDebugEntranceCheckDialog() {
            provider.showDebugEntranceCheckDialog()
        }

        override fun getSettingEntranceGroup(clickCall: () -> Unit): ListItem? {
            return provider.getSettingEntranceGroup(clickCall)
        }

        override fun getDebugEntranceShowStateFlow(): Flow<Boolean> {
            return provider.getDebugEntranceShowStateFlow()
        }

        override fun goToSettings(context: Context, bundle: Bundle?) {
            provider.goToSettings(context, bundle)
        }
    }
}
