/*
 * Supplies state for the subscription tab on the home screen: the fragment class to host,
 * initially SubscriptionOutsideFragment, and a toolbar controller. The controller exposes the
 * search-shield flag as LiveData and opens search when the toolbar is tapped.
 */
package com.ixvonex.module.subscription_impl.page

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.risk_interface.IShieldSearch
import com.ixvonex.module.search_interface.ISearchEntranceClassProvider
import app.subscription2.SubscriptionOutsideFragment
import ui.home.toolbar.HomeToolbarStyleController
import kotlinx.coroutines.Dispatchers
import ad.scene.Scene

class SubscriptionTabViewModel : PageViewModel() {

    class TabState : HomeToolbarStyleController {

        val lanvoTix: ILanvoTixTransmit =
            ILanvoTixTransmitManager.createTransmit(Scene.Subscription.sceneName)

        /**
         * Converted once when TabState is created; the flow is collected on the main dispatcher
         * while the LiveData has active observers.
         */
        private val shieldSearch: LiveData<Boolean> = IShieldSearch.getShieldSearch().asLiveData(Dispatchers.Main)

        override fun getShieldSearch() = shieldSearch

        /**
         * Both arguments are ignored; every toolbar tap goes to search with the result of cloneAll
         * on this tab's transmit.
         */
        override fun onToolbarClick(view: View, fm: FragmentManager) {
            ISearchEntranceClassProvider.gotoSearch(lanvoTix.cloneAll())
        }
    }

    val tag = "MainTabFragmentRealClass|#|RealTag"
    val fragmentClass = MutableLiveData<Class<out Fragment>>(SubscriptionOutsideFragment::class.java)
    val actions: HomeToolbarStyleController = TabState()

}
