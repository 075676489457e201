/*
 * Backs the general settings list. It builds the rows through SettingsItemFactory and then routes
 * each click by the row's title. Most switch rows report their new state to the tracker as "open"
 * or "close" and then store it in a config.GeneralSettings value. The numbered switches only call
 * updateCountForSwitch. The captions row raises toggleEvent for the fragment to act on.
 */
package com.ixvonex.module.settings_impl.general

import android.view.View
import settings.items2.SettingsItemFactory
import com.ixvonex.module.play_popup_interface.IPopupPlayConfProvider
import com.ixvonex.module.settings_impl.AbstractSettingsViewModel
import com.ixvonex.module.settings_impl.bean.IItemBean
import lifecycle.ObservableField
import settings3.ItemIds
import settings3.ViewIds
import app.settings.GeneralSettings as GeneralSettingsTracker

class GeneralSettingsViewModel : AbstractSettingsViewModel() {

    var titleRes = ItemIds.generalSettingsTitle
    override val title: Int get() = titleRes

    override fun getCountValue(): Int = ViewIds.generalSettings

    override fun loadItems(): androidx.lifecycle.MutableLiveData<List<IItemBean>> {
        return SettingsItemFactory()
            .buildSettingsItems(popupPlayEnabled)
    }

    /**
     * The captions row sets this to true, and GeneralSettingsFragment opens the captioning screen
     * and then sets it back to false.
     */
    internal val toggleEvent = ObservableField(false)

    /**
     * This is evaluated when the view model is created and is passed to the factory each time
     * loadItems runs.
     */
    var popupPlayEnabled = IPopupPlayConfProvider.isPopupPlayEnabled()

    override fun onItemClick(view: View, index: Int, item: IItemBean) {
        // The base class handles the click before the branch below, and a title with no matching
        // branch gets only that base handling.
        super.onItemClick(view, index, item)
        when (item.title) {
            // The numbered switches only update the count and store no setting here.
            // The first two choice rows go by the factory's names (ItemIds.firstSwitchTitle is the debug page's).
            ItemIds.e1 -> updateCountForSwitch(item)
            ItemIds.P -> updateCountForSwitch(item)
            ItemIds.thirdSwitchTitle -> updateCountForSwitch(item)
            ItemIds.fourthSwitchTitle -> updateCountForSwitch(item)
            ItemIds.fifthSwitchTitle -> updateCountForSwitch(item)
            ItemIds.sixthSwitchTitle -> updateCountForSwitch(item)
            // The captions row stores no setting. It records a tracker event and raises the flag
            // so the fragment opens the system screen.
            ItemIds.captionsTitle -> {
                GeneralSettingsTracker.showCaptions()
                toggleEvent.value = true
            }
            // Every branch from here on reads item.switch with !!, so these rows must carry a
            // non-null switch state or the click throws. For example, turning a row on sends
            // "open" to the tracker and stores true.
            ItemIds.audioFormatTitle -> {
                GeneralSettingsTracker.setAudioFormatSelection(
                    if (item.switch!!) "open" else "close"
                )
                config.GeneralSettings.forceAudio.updateValue(item.switch!!)
            }
            ItemIds.seventhSwitchTitle -> updateCountForSwitch(item)
            ItemIds.eighthSwitchTitle -> updateCountForSwitch(item)
            ItemIds.ninthSwitchTitle -> updateCountForSwitch(item)

            ItemIds.backgroundModePopupTitle -> {
                GeneralSettingsTracker.setBackgroundModePopup(
                    if (item.switch!!) "open" else "close"
                )
                config.GeneralSettings.popupPlay.updateValue(item.switch!!)
            }

            ItemIds.resumePlayingTitle -> {
                GeneralSettingsTracker.setResumePlaying(
                    if (item.switch!!) "open" else "close"
                )
                config.GeneralSettings.resumePlayingForce.updateValue(item.switch!!)
            }

            ItemIds.volumeGestureTitle -> {
                GeneralSettingsTracker.setVolumeGesture(
                    if (item.switch!!) "open" else "close"
                )
                config.GeneralSettings.volumeGesture.updateValue(item.switch!!)
            }

            ItemIds.brightnessGestureTitle -> {
                GeneralSettingsTracker.setBrightnessGesture(
                    if (item.switch!!) "open" else "close"
                )
                config.GeneralSettings.brightnessGesture.updateValue(item.switch!!)
            }
            ItemIds.fastVideoSeekingTitle -> {
                GeneralSettingsTracker.setFastVideoSeeking(
                    if (item.switch!!) "open" else "close"
                )
                config.GeneralSettings.fastSeek.updateValue(item.switch!!)
            }

            ItemIds.tenthSwitchTitle -> {
                updateCountForSwitch(item)
            }

            ItemIds.eleventhSwitchTitle -> {
                updateCountForSwitch(item)
            }
        }
    }
}
