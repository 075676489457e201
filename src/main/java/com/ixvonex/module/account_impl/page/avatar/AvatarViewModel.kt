/*
 * Exposes the avatar page's title string resource and a lazily fetched, app-scoped
 * UserAccountManager.
 */
package com.ixvonex.module.account_impl.page.avatar

import account.UserAccountManager
import accountres.AvatarRes
import com.ixvonex.base_impl.mvvm.PageViewModel

class AvatarViewModel : PageViewModel() {

    val avatarTitle: Int = AvatarRes.title

    val service by lazy {
        getAppViewModel(UserAccountManager::class.java)
    }

}
