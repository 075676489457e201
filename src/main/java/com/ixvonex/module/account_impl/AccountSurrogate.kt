/*
 * Holds a login flow that starts at LoginAction.Unknown and hands out the mutable flow itself, so
 * callers can read and set it.
 */
package com.ixvonex.module.account_impl

import com.ixvonex.module.account_interface.IAccountSurrogate

import kotlinx.coroutines.flow.MutableStateFlow

import login.LoginAction

class AccountSurrogate : IAccountSurrogate {
    private val loginFlow: MutableStateFlow<LoginAction> =
        MutableStateFlow(LoginAction.Unknown)

    override fun getLoginFlow() = loginFlow
}
