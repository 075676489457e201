/*
 * Picks the subscription Fragment class from the login state: onCreate binds the account
 * login-cookie LiveData to monitor, and each emission replaces fragmentClass, which observers use
 * to show the page.
 */
package com.ixvonex.module.subscription_impl.wrapper

import androidx.fragment.app.Fragment
import livedata.LiveDataBinder
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.module.account_interface.IAccountComponent
import lifecycle.ObservableField
import androidx.lifecycle.Observer
import logging.Logger
import subscription.notlogin.SubscriptionNotLoginFragment
import app.subscription2.SubscriptionTabFragment

/**
 * 根据账号登录状态选择订阅页面的 Fragment
 */
class SubscriptionWrapperViewModel : PageViewModel() {

    val TAG = "MainTabFragmentRealClass|#|RealTag"

    /**
     * Stays unset until the first cookie emission arrives.
     */
    val fragmentClass = ObservableField<Class<out Fragment>>()

    override fun onCreate() {
        LiveDataBinder.bind(monitor, IAccountComponent.getLoginCookieLiveData(), Observer<String> {
            Logger.tag("account").log("SubscriptionWrapperViewModel: getLoginCookieLiveData onEach, isBlank=${it.isNullOrBlank()}")
            // A null or blank cookie counts as logged out and selects
            // SubscriptionNotLoginFragment; any other value selects SubscriptionTabFragment.
            if (it.isNullOrBlank()) {
                fragmentClass.setValue(SubscriptionNotLoginFragment::class.java)
            } else {
                fragmentClass.setValue(SubscriptionTabFragment::class.java)
            }
        })
    }

}
