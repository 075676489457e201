/*
 * Holds the main screen's state: a title, the tab fragment classes and the flags that decide
 * whether the tab bar shows. onCreate binds the bottom tab selection to the title, copies each
 * TabRegistry emission into fragmentClasses, and registers a back stack listener on fm, which must
 * be assigned first. observeFlags combines three flags into TabBarVisibility.visible, which
 * networkState reads back as LiveData. onDestroy unregisters the listener.
 */
package com.welsabex.ixvonex.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welsabex.ixvonex.main.bottom_tab.MainBottomTabViewModel
import com.welvera.module.video_detail_interface.IVideoDetailBottomSheet
import com.ixvonex.base_impl.mvvm.PageViewModel
import free.tube.premium.dzapk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import lifecycle.ObservableField
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData as toLiveData
import androidx.lifecycle.viewModelScope
import livedata.LiveDataBinder
import maincontainer.BackStackCountListener
import maincontainer.MainContainerFragment
import observable.ObservableClassField
import home.tabs.TabBarVisibility
import home.tabs.TabRegistry

class MainViewModel : PageViewModel() {
    val defaultTabId = R.attr.f8
    val bottomTabViewModel by lazy {
        getActivityViewModel(MainBottomTabViewModel::class.java)
    }

    val pageEvents = ObservableClassField(MainContainerFragment::class.java)
    val fragmentClasses = ObservableField<List<Class<out Fragment>>>()
    val title = ObservableField<String?>()
    val networkState = TabBarVisibility.visible.toLiveData(Dispatchers.Main)
    val bottomSheetShown = ObservableField(false)
    val backEnabled = ObservableField(true)
    val navVisible = ObservableField(true)
    /**
     * True only while bottomSheetFlow emits 3; any other value gives false.
     */
    val bottomSheetVisible = IVideoDetailBottomSheet.bottomSheetFlow
        .map { it == 3 }
        .toLiveData(Dispatchers.Main)
    lateinit var fm: FragmentManager
    /**
     * Lazy, so onCreate and onDestroy share one instance and unregistering removes the same
     * listener that was registered.
     */
    val backStackListener by lazy {
        object : BackStackCountListener() {
            override fun onBackStackEmptinessChanged(backStackCount: Int) {
                navVisible.set(backStackCount == 0)
            }
        }
    }
    override fun onCreate() {
        LiveDataBinder.bind(monitor, bottomTabViewModel.selectedItems, Observer { items ->
            val selected = items?.takeIf { it.isNotEmpty() }?.firstOrNull()
            if (selected != null) {
                title.set(selected.fragmentClass.toString())
            }
        })
        // fm is lateinit; calling onCreate before assigning it throws
        // UninitializedPropertyAccessException.
        fm.registerFragmentLifecycleCallbacks(backStackListener, false)
        observeFlags()
        TabRegistry.tabFragments.onEach {
            // Keeps only the second element of each pair.
            fragmentClasses.set(it.map { it.second })
        }.flowOn(Dispatchers.Main).launchIn(viewModelScope)
    }

    override fun onDestroy() {
        fm.unregisterFragmentLifecycleCallbacks(backStackListener)
    }

    // Recomputes the tab bar visibility whenever any of these flags changes.
    fun observeFlags() {
        listOf(
            bottomSheetShown,
            navVisible,
            bottomSheetVisible
        ).forEach { field ->
            LiveDataBinder.bind(monitor, field, Observer<Boolean> {
                // Null counts as unset. For example, shown=false, nav=true, sheet=null gives true,
                // while nav=false or nav=null gives false.
                TabBarVisibility.visible.tryEmit(
                    bottomSheetShown.value != true
                            && navVisible.value == true
                            && bottomSheetVisible.value != true
                )
            })
        }
    }
}
