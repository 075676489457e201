/*
 * Holds the state of the main settings page. The settings list is built from MainSettingsBuilder
 * at construction and rebuilt on every CategoryRepository loading-state emission. Item clicks are
 * mapped by type to destination view ids in destinationData, which the fragment consumes and
 * resets to 0. Timed taps are counted to raise debugEntranceData once.
 */
package com.ixvonex.module.settings_impl.main

import android.os.SystemClock
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.debug2.DebugConfig
import app.flexbox.SelectableItemEvent
import click.ClickHandler
import com.ixvonex.base_impl.mvvm.PageViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import settings.category.CategoryRepository
import settings.main.MainSettingsBuilder
import settings.main.MainSettingsEntity
import settings.main.SettingsType
import settings3.ItemIds
import settings3.PageIds
import settings3.ViewIds

class MainSettingsViewModel : PageViewModel(),ClickHandler,SelectableItemEvent<MainSettingsEntity> {


    // Nine quick taps in a row reveal the debug entrance
    override fun onViewTap(view: View) {
        super<ClickHandler>.onViewTap(view)
        // Once debugging is enabled or the count has reached 9, taps are ignored, so the flag is
        // set at most once per view model.
        if (DebugConfig.isDebugEnabled || tapCount >= 9) return

        val curTime = SystemClock.uptimeMillis()
        // For example, taps at uptime 1000 and 1300 give 300 ms, which adds one to the count; a
        // tap at 1900 gives 600 ms and resets the count to 0.
        val duration = curTime - lastTapTime
        lastTapTime = curTime
        if (duration < 500) {
            tapCount++
            if (tapCount >= 9) {
                debugEntranceData.value = true
            }
        } else {
            tapCount = 0
        }
    }

    var tapCount = 0
    var lastTapTime = 0L
    override val pageKey: Int
        get() = PageIds.MAIN
    override var title: Int = ItemIds.SETTINGS_TITLE
    /**
     * Each listed type writes an id that the fragment's observer navigates to; any other type
     * leaves destinationData unchanged.
     */
    override fun onItemViewClick(view: View, item: MainSettingsEntity) {
        when (item?.type) {
            SettingsType.General -> destinationData.value = ViewIds.GENERAL
            SettingsType.Content -> destinationData.value = ViewIds.CONTENT
            SettingsType.Debug -> destinationData.value = ViewIds.DEBUG
            SettingsType.Download -> destinationData.value = ViewIds.DOWNLOAD
            SettingsType.Notification -> navigateToSearchSetting()
            SettingsType.History -> destinationData.value = ViewIds.HISTORY
            else -> {}
        }

    }

    fun navigateToSearchSetting() {
        destinationData.value = ViewIds.SEARCH
    }

    fun navigateToContentSetting() {
        destinationData.value = ViewIds.CONTENT
    }

    val listData = MutableLiveData<List<MainSettingsEntity>>()
    val selectedSetData = MutableLiveData<Set<MainSettingsEntity>>()
    val debugEntranceData=MutableLiveData<Boolean>()
    /**
     * Starts at 0, which the fragment's observer treats as no pending navigation.
     */
    val destinationData=MutableLiveData<Int>(0)
    val settingsHolder = MainSettingsBuilder()

    /**
     * The list is filled synchronously so the page has data before any emission arrives. The
     * onEach step sits above flowOn(Dispatchers.Main), so each rebuild and setValue runs on the
     * main thread. Collection ends when viewModelScope is cancelled.
     */
    init {
        listData.value = settingsHolder.createEntities()
        CategoryRepository.loadingState.onEach {
            listData.value = settingsHolder.createEntities()
        }.flowOn(Dispatchers.Main).launchIn(viewModelScope)
    }


}
