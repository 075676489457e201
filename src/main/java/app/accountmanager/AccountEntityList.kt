/*
 * Builds the account manager menu, switch account before logout, pairing each action with its icon
 * and label resources.
 */
package app.accountmanager

import resources.IconRes
import resources.TextRes

class AccountEntityList {
    fun getEntries(): List<AccountManagerEntity> {
        return listOf(
            AccountManagerEntity(AccountAction.SwitchAccount, IconRes.switchAccount, TextRes.switchAccount),
            AccountManagerEntity(AccountAction.Logout, IconRes.logout, TextRes.logout)
        )
    }
}
