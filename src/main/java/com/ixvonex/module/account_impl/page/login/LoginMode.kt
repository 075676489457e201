/*
 * Chooses between a plain login and an account switch; @Keep keeps the enum from being shrunk or
 * renamed.
 */
package com.ixvonex.module.account_impl.page.login

import androidx.annotation.Keep

@Keep
enum class LoginMode {

    Login,
    SwitchAccount
}
