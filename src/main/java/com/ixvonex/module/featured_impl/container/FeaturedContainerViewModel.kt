/*
 * Loads the featured tab list into observable fields for a page, starting a first load at
 * construction. Each load runs in the view model's coroutine scope. It clears the featured cache,
 * fetches tabs using the risk component's home-data-replace value, and decides whether the tab
 * strip is visible. It then reports the count and elapsed time, publishes the list, and turns
 * loading and refreshing off.
 */
package com.ixvonex.module.featured_impl.container

import android.os.SystemClock
import app.feature.tabs.FeaturedMultiTab
import logging.Logger
import app.tracking3.HomeFilterTracker
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.module.risk_interface.IRiskComponent
import galralia.FeaturedContainerTabEntity
import galralia.GalraLiaLoader
import kotlinx.coroutines.launch
import lifecycle.ObservableField
import lifecycle.ViewModelScope

class FeaturedContainerViewModel : PageViewModel() {

    val featuredItems = ObservableField<List<FeaturedContainerTabEntity>>()
    val loading = ObservableField(true)
    val refreshing = ObservableField(true)
    private val featuredRepository = GalraLiaLoader()
    /**
     * tab是否可见。
     */
    val tabLayoutVisible = ObservableField(true)
    val tabEnabled = ObservableField(true)

    init {
        loadFeatured(true)
    }

    fun loadFeatured(first: Boolean) {
        ViewModelScope.of(this).launch {
            loading.value = true
            val start = SystemClock.elapsedRealtime()
            HomeFilterTracker.trackStart()
            IYtbDataService.featured.clearCache()
            val tabSwitch = FeaturedMultiTab().switch
            val homeDataReplace = IRiskComponent.getHomeDataReplace()
            val result = featuredRepository.loadTabs(homeDataReplace, first)
            Logger.tag("featureTab").log("size: %d, switch: %s, value: %s", result.size, tabSwitch, tabLayoutVisible.value)
            // The strip shows only when the multi-tab switch is on and the count is not one. With
            // the switch on, 3 tabs or even 0 tabs show it. One tab, or the switch off, hides it.
            if (tabSwitch && result.size != 1) {
                if (tabLayoutVisible.value == false) {
                    tabLayoutVisible.value = true
                }
                Logger.tag("featureTab").log("showTabLayout, size: %d, value: %s", result.size, tabLayoutVisible.value)
            } else {
                tabLayoutVisible.value = false
                Logger.tag("featureTab").log("hideTabLayout, value: %s", tabLayoutVisible.value)
            }
            val end = SystemClock.elapsedRealtime()
            HomeFilterTracker.trackShow(result.size, end - start, tabSwitch, homeDataReplace)
            // The list is published before the flags reset, so it is already in place when loading
            // turns false.
            featuredItems.value = result
            refreshing.value = false
            loading.value = false
        }
    }

}
