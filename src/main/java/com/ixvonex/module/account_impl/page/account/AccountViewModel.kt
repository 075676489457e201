package com.ixvonex.module.account_impl.page.account

import account.UserAccountManager as LoginViewModel
import com.ixvonex.base_impl.mvvm.PageViewModel

class AccountViewModel : PageViewModel() {
    /**
     * Resolved on first access, not when this view model is built.
     */
    val loginViewModel : LoginViewModel by lazy { getAppViewModel(LoginViewModel::class.java) }
}
