/*
 * Deprecated contract exposing a mutable login-action state flow; the companion delegates every
 * call to the implementation returned by load.
 */
package com.ixvonex.module.account_interface

import app.service.load
import com.ixvonex.modularization.IKeepAutoService
import kotlinx.coroutines.flow.MutableStateFlow
import login.LoginAction

@Deprecated("use IAccountComponent instead")
interface IAccountSurrogate : IKeepAutoService {

    companion object : IAccountSurrogate by load(IAccountSurrogate::class.java)

    fun getLoginFlow(): MutableStateFlow<LoginAction>
}
