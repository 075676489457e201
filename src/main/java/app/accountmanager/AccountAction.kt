/*
 * Names the two actions an account manager entry can trigger.
 */
package app.accountmanager

enum class AccountAction {
    SwitchAccount, Logout
}
