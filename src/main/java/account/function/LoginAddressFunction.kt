/*
 * Supplies the sign-in page address and the account-switch page address from the "login_address"
 * account setting, with built-in defaults for both.
 */
package account.function

class LoginAddressFunction : AccountFunction("login_address") {
    /**
     * Because of lazy, the stored value is read once per instance and later changes to the setting
     * are not seen by it.
     */
    val loginUrl by lazy {
        function.getString(KEY_LOGIN_URL, "https://m.youtube.com/signin")
    }

    val switchAccountUrl by lazy {
        function.getString(KEY_SWITCH_ACCOUNT_URL, "https://m.youtube.com/channel_switcher?mode=identity_prompt&next=%2F")
    }

    companion object {
        const val KEY_LOGIN_URL = "login"
        const val KEY_SWITCH_ACCOUNT_URL = "switch_account"
    }
}
