/*
 * Backs the home page with a toolbar controller that opens search and exposes a shield-search
 * flag, plus a tab list. onCreate binds a login-cookie observer that requests a trending tab
 * update. It then clears the trending cache and collects updateTabFlow, and each emission calls
 * loadHomeItems.
 */
package com.ixvonex.module.featured_impl.home

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import logging.Logger
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.risk_interface.IShieldSearch
import com.ixvonex.module.search_interface.ISearchEntranceClassProvider
import com.ixvonex.module.trending_interface.ITrendingData
import ad.scene.Scene
import featured.home.TrendingTabs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import androidx.lifecycle.Observer
import lifecycle.ObservableField
import lifecycle.ViewModelScope
import androidx.lifecycle.asLiveData as toLiveData
import livedata.LiveDataBinder
import ui.home.toolbar.HomeToolbarStyleController
import ui.tabs.HomeTabEntity

class HomeViewModel : PageViewModel() {

    class HomeSearchToolbarController : HomeToolbarStyleController {

        val lanvoTixTransmit: ILanvoTixTransmit = ILanvoTixTransmitManager.createTransmit(
                Scene.Home.sceneName)

        /**
         * The shield-search flow is converted once per controller and delivered on the main
         * dispatcher. Every call returns this same LiveData.
         */
        private val shieldSearchLiveData: LiveData<Boolean> = IShieldSearch.getShieldSearch().toLiveData(Dispatchers.Main)

        override fun onToolbarClick(container: View, fragmentManager: FragmentManager) {
            ISearchEntranceClassProvider.gotoSearch(lanvoTixTransmit.cloneAll())
        }

        override fun getShieldSearch(): LiveData<Boolean> {
            return shieldSearchLiveData
        }
    }

    /**
     * Logs whether each cookie value is empty and calls ITrendingData.updateTab; as an object it
     * keeps no state between calls.
     */
    private object LoginCookieObserver : Observer<String> {
        override fun onChanged(t: String) {
            Logger.tag("account").write("HomeViewModel getLoginCookieLiveData, onChanged, isEmpty: ${t.isNullOrEmpty()}")
            ITrendingData.updateTab()
        }
    }

    val headerProvider: HomeToolbarStyleController = HomeSearchToolbarController()
    val homeItems = ObservableField<List<HomeTabEntity>>()

    override fun onCreate() {
        super.onCreate()
        LiveDataBinder.bind(monitor, IAccountComponent.createLoginCookieLiveData(ViewModelScope.of(this)), LoginCookieObserver)
        IYtbDataService.trending.clearCache()
        // The collection is launched in the view model scope, so it lasts as long as that scope.
        ITrendingData.updateTabFlow
            .onEach {
                loadHomeItems()
            }
            .flowOn(Dispatchers.Main)
            .launchIn(ViewModelScope.of(this))
    }

    fun loadHomeItems() {
        ViewModelScope.of(this).launch {
            // Default tabs appear at once, then the result of loadTabs replaces them.
            homeItems.value = TrendingTabs.defaultTabs

            homeItems.value = TrendingTabs.loadTabs()
        }

    }

}
