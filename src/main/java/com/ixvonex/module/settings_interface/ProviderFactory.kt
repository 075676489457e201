/*
 * Supplies the lazy initializer for ISettingsProvider by loading it through loadService.
 */
package com.ixvonex.module.settings_interface

import app.service.loadService

internal object ProviderFactory : () -> ISettingsProvider {
    override fun invoke(): ISettingsProvider {
        return loadService(ISettingsProvider::class.java)
    }
}
