/*
 * Exposes which fragment class the library tab should show, republishing it through fragmentClass
 * each time the account login cookie LiveData emits.
 */
package com.ixvonex.module.user_assets_impl.page.library

import androidx.fragment.app.Fragment
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.module.account_interface.IAccountComponent
import androidx.lifecycle.MutableLiveData
import livedata.LiveDataBinder
import user_assets.UserAssetsFragment

class LibraryViewModel : PageViewModel() {

    val tagInfo: String = "MainTabFragmentRealClass|#|RealTag"

    /**
     * Holds no value until onCreate binds the login cookie and it emits.
     */
    val fragmentClass = MutableLiveData<Class<out Fragment>>()

    override fun onCreate() {
        LiveDataBinder.bind(monitor, IAccountComponent.loginCookieLiveData) {
            if (it.isNullOrBlank()) {
                fragmentClass.setValue(UserAssetsFragment::class.java)
            } else {
                fragmentClass.setValue(UserAssetsFragment::class.java)
            }
        }
    }
}
