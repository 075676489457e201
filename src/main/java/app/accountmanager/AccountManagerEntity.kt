/*
 * One menu entry pairing an action with a drawable and string resource, usable as a BottomTabItem.
 */
package app.accountmanager

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.flexbox.BottomTabItem

data class AccountManagerEntity(val type: AccountAction, @DrawableRes val iconDrawable: Int, @StringRes val text: Int) : BottomTabItem {

}
