/*
 * Pairs a settings type with its drawable and string resource ids so it can serve as a bottom tab
 * item.
 */
package settings.main

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.flexbox.BottomTabItem

data class MainSettingsEntity(val type: SettingsType, @DrawableRes val iconDrawable: Int, @StringRes val text: Int) :
    BottomTabItem
