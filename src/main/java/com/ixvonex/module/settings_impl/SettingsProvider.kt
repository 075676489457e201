/*
 * Implements the settings entry points. It builds the settings entrance list item for the current
 * overlay type, launches SettingsActivity with optional extras, shows the debug entrance check
 * dialog, and exposes the category repository's loading state as the debug entrance flow.
 */
package com.ixvonex.module.settings_impl

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.settings.item.FloatSettingsItem
import app.settings.item.OverlayType
import app.settings.item.PageSettingsItem
import click.ListItem
import com.ixvonex.module.settings_interface.ISettingsProvider
import debug.DebugEntranceCheckDialog
import kotlinx.coroutines.flow.Flow
import settings.category.CategoryRepository
import settings3.SettingsTypeHolder

class SettingsProvider : ISettingsProvider {
    override fun getSettingEntranceGroup(clickCall: () -> Unit): ListItem {

        return when (SettingsTypeHolder.pageType) {
            OverlayType.Float -> FloatSettingsItem(clickCall)

            OverlayType.Page -> PageSettingsItem(clickCall)
        }
    }

    override fun goToSettings(context: Context, bundle: Bundle?) {
        Intent(context, SettingsActivity::class.java).apply {

            // putExtras returns the same Intent, so both branches start that Intent; a null bundle
            // just adds no extras.
            val intent = bundle?.run { putExtras(this@run) } ?: this

            context.startActivity(intent)
        }
    }

    override fun showDebugEntranceCheckDialog() {
        DebugEntranceCheckDialog().show()
    }

    override fun getDebugEntranceShowStateFlow(): Flow<Boolean> {
        return CategoryRepository.loadingState
    }
}
