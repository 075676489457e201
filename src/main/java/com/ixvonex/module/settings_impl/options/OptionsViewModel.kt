/*
 * Shows the choices for one settings item and applies the one the user picks. The fragment sets
 * itemBean, then init builds the option rows with OptionsBuilder and publishes them. onItemClick
 * checks the row position, drops rapid repeat taps, and moves the checked icon from the old row to
 * the new one. selectedItemLiveData and selectedIndexLiveData report each row whose icon changed,
 * and applySetting stores the chosen value by the item's title.
 */
package com.ixvonex.module.settings_impl.options

import android.os.SystemClock
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixvonex.activation_interface.IInternationalization
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.config_interface.IRequestConfig
import com.ixvonex.module.settings_impl.bean.IItemBean
import app.debug2.DebugConfig
import itemevent.ItemEventHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.paging.ItemEventListener
import app.paging.ListItem
import app.settings.options.OptionsBuilder
import app.settings.options.OptionsEntity
import app.settings.ContentSettings
import app.settings.DownloadSettings
import app.settings.GeneralSettings
import settingsconfig.GeneralConfig
import config.LocaleSettings
import config.PlaybackSettings
import settings3.LayoutRes
import settings3.ItemIds
import settings3.ItemLayout
import settings3.ViewIds

class OptionsViewModel : PageViewModel(),
    ItemEventHandler, ItemEventListener<OptionsEntity?> {
    override fun getLayoutId(): Int = ItemLayout.optionsItem

    /**
     * Must be assigned before init; init and every accepted click read it, and a selection writes
     * the chosen value back into it.
     */
    lateinit var itemBean: IItemBean

    val itemsLiveData = MutableLiveData<List<ListItem>>()
    val selectedIndexLiveData = MutableLiveData<Int>()
    val selectedItemLiveData = MutableLiveData<ListItem>()
    val toggleStateLiveData = MutableLiveData(0)

    override var title: Int = ItemIds.theme

    private val itemMapper = OptionsBuilder()

    fun init() {

        title = itemBean.title

        val list = itemMapper.buildOptions(itemBean)

        // The list is set synchronously, so the bounds check in onItemClick and the scan in
        // onItemSelected see it as soon as init returns. The toggle state below is posted instead
        // and arrives later on the main thread.
        itemsLiveData.value = list

        toggleStateLiveData.postValue(itemMapper.compare)
    }

    override fun onItemClick(view: View, item: OptionsEntity?) {
        // The row position comes from the view's tag. A missing or non-Int tag, an index outside
        // the current list, or a null item drops the click.
        val index = view.getTag(ViewIds.itemPosition) as? Int
        if (index == null || index < 0 || index >= itemsLiveData.value!!
                .size || item == null
        ) return
        onItemSelected(index, item)
    }

    /**
     * Initialised at construction, so a click within 300 ms of the view model being created is
     * also ignored; for example, if it was created at 5,000 ms, a click at 5,200 ms gives 200 <
     * 300 and returns.
     */
    private var lastClickTime = SystemClock.elapsedRealtime()
    private fun onItemSelected(index: Int, item: OptionsEntity) {

        val nowTime = SystemClock.elapsedRealtime()

        // Ignore clicks that follow the previous one within 300 ms
        if ((nowTime - lastClickTime) < 300) {
            return
        }

        // The timestamp is updated before the checked-row test, so even a tap on the already
        // checked row restarts the 300 ms window.
        lastClickTime = nowTime

        // Tapping the row that is already checked applies nothing; if the list cannot be cast to
        // MutableList below, the click is also dropped.
        if (item.iconDrawable == LayoutRes.checked) {
            return
        }

        (itemsLiveData.value as? MutableList<ListItem>)?.let { list ->


            var lastSelectedIndex = -1
            // Finds the first checked row, which is the previous choice; the tapped row cannot
            // match because checked rows returned above. A value of -1 means nothing is
            // deselected.
            for (i in 0 until list.size) {
                if ((list[i] as OptionsEntity).iconDrawable == LayoutRes.checked) {
                    lastSelectedIndex = i
                    break
                }
            }
            if (lastSelectedIndex >= 0) {
                // Deselect the previous option after a short delay, on the main thread
                viewModelScope.launch(Dispatchers.Default) {
                    // Because of this delay, the new row is reported first and the old row about
                    // 100 ms later, so observers of the two selection LiveData get two separate
                    // updates in that order.
                    delay(100)
                    viewModelScope.launch(Dispatchers.Main) {
                        val lastItem = list[lastSelectedIndex] as OptionsEntity
                        lastItem.iconDrawable = LayoutRes.unchecked
                        selectedItemLiveData.value = lastItem
                        selectedIndexLiveData.value = lastSelectedIndex
                    }
                }

            }

            // The new row is checked and reported at once, before the delayed deselection runs.
            item.iconDrawable = LayoutRes.checked
            selectedItemLiveData.value = item
            selectedIndexLiveData.value = index
            // Keeps the bean handed over by the fragment in step with the new choice.
            itemBean.value = (item.value)
            applySetting(item.title, item.value)
        }
    }

    /**
     * Each known title writes value to a settings store and then updates the matching config
     * option with the same string; titles not listed are ignored.
     */
    private fun applySetting(title: Int, value: String) {
        when (title) {
            ItemIds.theme -> {
                GeneralSettings.setTheme(value)
                GeneralConfig.themeOption.updateValue(value)
            }
            ItemIds.defaultResolution -> {
                GeneralSettings.setDefaultResolution(value)
                GeneralConfig.defaultResolutionOption.updateValue(value)
            }
            ItemIds.popupResolution -> {
                GeneralSettings.setPopupResolution(
                    value)
                GeneralConfig.popupResolutionOption.updateValue(
                    value)
            }
            ItemIds.qualityLimit -> {
                GeneralSettings.setQualityLimit(value)
                GeneralConfig.qualityLimitOption.updateValue(value)
            }
            ItemIds.videoFormat -> {
                GeneralSettings.setVideoFormat(value)
                GeneralConfig.videoFormatOption.updateValue(value)
            }
            ItemIds.audioFormat -> {
                GeneralSettings.setAudioFormat(value)
                GeneralConfig.audioFormatOption.updateValue(value)
            }
            ItemIds.defaultVideoOpenAction -> {
                GeneralSettings.setDefaultVideoOpenAction(value)
                GeneralConfig.defaultVideoOpenActionOption.updateValue(value)
            }
            ItemIds.audioFormatPreference -> {
                GeneralSettings.setAudioFormatPreference(value)
                GeneralConfig.audioFormatPreferenceOption.updateValue(value)
            }
            ItemIds.autoStartVideo -> {
                GeneralSettings.setAutoStartVideoPlayback(value)
                GeneralConfig.autoStartVideoOption.updateValue(value)
            }
            ItemIds.videoPreview -> {
                GeneralSettings.setVideoPreview(value)
                GeneralConfig.videoPreviewOption.updateValue(value)
            }
            ItemIds.audioFormatChoice -> {
                GeneralSettings.setAudioFormatChoice(value)
                GeneralConfig.audioFormatChoiceOption.updateValue(value)
            }
            ItemIds.systemLanguage -> {
                // "system" is replaced by the systemLanguage reported by IInternationalization, so
                // the store gets that value rather than "system"; any other value is kept as is.
                val mValue = if ("system" == value) {
                    IInternationalization.getInstance().systemLanguage
                } else value
                ContentSettings.setLanguage(
                    mValue)
                LocaleSettings.systemLanguage.updateValue(
                    mValue)
                // Only a language change triggers requestConfig; a country change below stores its
                // value without one.
                IRequestConfig.requestConfig("language")
            }
            ItemIds.country -> {
                // Uses the same "system" substitution, with systemCountry.
                val mValue = if ("system" == value) {
                    IInternationalization.getInstance().systemCountry
                } else value
                ContentSettings.setLocation(mValue)
                LocaleSettings.country.updateValue(mValue)
            }
            ItemIds.maxDownloadTasks -> {
                DownloadSettings.setMaxDownloadTasks(value)
                PlaybackSettings.maxDownloadTasksOption.updateValue(value)
            }
            ItemIds.maxDownloadRetries -> {
                DownloadSettings.setMaxDownloadRetries(value)
                PlaybackSettings.maxDownloadRetriesOption.updateValue(value)
            }
            ItemIds.debugText -> {
                // This option only updates DebugConfig; no settings store is written.
                DebugConfig.debugTextOption.updateValue(value)
            }

        }
    }

    companion object
}
