/*
 * Backs the subscription page shown to a user who is not logged in. It exposes a toolbar callback
 * object that opens search and reports a shield-search state, plus click handlers that open the
 * security statement and the account screen. One tracking transmit, created for the subscription
 * scene, serves both the toolbar and the account handler, and each navigation passes along the
 * result of cloneAll on it.
 */
package com.ixvonex.module.subscription_impl.wrapper.login

import app.ext.getAppCompatActivity
import android.view.View
import ad.scene.Scene
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.analytics3.toBundle
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.me_interface.IMeComponent
import com.ixvonex.module.risk_interface.IShieldSearch
import com.ixvonex.module.search_interface.ISearchEntranceClassProvider
import kotlinx.coroutines.Dispatchers
import ui.home.toolbar.HomeToolbarStyleController
import res.LoginFlags

class SubscriptionNotLoginViewModel : PageViewModel() {

    private val lanvoTixTransmit: ILanvoTixTransmit = ILanvoTixTransmitManager.createTransmit(
        Scene.Subscription.sceneName
    )

    /**
     * Read once, when the view model is constructed.
     */
    val subscriptionFlag: Boolean? = LoginFlags.defaultLoginFlag

    val pageCallbacks = object : HomeToolbarStyleController {
        val transmit = lanvoTixTransmit
        // Collects the shield-search flow on the main dispatcher, and only while the LiveData has
        // active observers.
        private val shieldSearch = IShieldSearch.getShieldSearch()
            .asLiveData(Dispatchers.Main)

        override fun onToolbarClick(view: View, fm: FragmentManager) {
            ISearchEntranceClassProvider.gotoSearch(transmit.cloneAll())
        }

        override fun getShieldSearch(): LiveData<Boolean> {
            return shieldSearch
        }
    }

    fun gotoSecurityStatement(view: View) {
        IMeComponent.openSecurityStatement(view.context.getAppCompatActivity())
    }

    fun gotoAccount(view: View) {
        IAccountComponent.goToAccount(
            view.context,
            lanvoTixTransmit.cloneAll().toBundle()
        )
    }

}
