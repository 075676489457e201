/*
 * Page view model that fetches the app-scoped UserAccountManager lazily on first access, then
 * reuses it.
 */
package com.ixvonex.module.account_impl.page.account

import account.UserAccountManager
import com.ixvonex.base_impl.mvvm.PageViewModel

class AccountViewModel : PageViewModel() {
    val loginViewModel : UserAccountManager by lazy { getAppViewModel(UserAccountManager::class.java) }
}
