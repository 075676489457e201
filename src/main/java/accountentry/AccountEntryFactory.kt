/*
 * Picks the account entry row to show from the current login state, passing the same click
 * callback to whichever item it builds.
 */
package accountentry

import account.entry.AccountEntryItem
import account.entry.AccountGuestItem
import account.entry.AccountUserInfoItem
import click.ListItem
import com.ixvonex.module.account_interface.IAccountComponent

object AccountEntryFactory {

    /**
     * 创建创建是否登入显示的ListItem
     *
     * @param clickCall 点击回调
     *
     * @return ListItem
     */
    fun create(clickCall: () -> Unit): ListItem = IAccountComponent.run {
        if (!isLogin()) AccountGuestItem(clickCall)
        else getLoginUserInfo()?.let {
            // If the user is logged in but no user info is available, the plain entry item is used
            // instead.
            AccountUserInfoItem(clickCall, it)
        } ?: AccountEntryItem(clickCall)
    }
}
