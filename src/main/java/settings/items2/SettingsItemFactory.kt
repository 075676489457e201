/*
 * Assembles the ordered list of settings rows (choice, switch, value and plain items) from the
 * current general settings and returns it wrapped in a new LiveData. Most rows are always present.
 * The popup choice row depends on background-play support and autoPopupOpen, the preview row on
 * PreviewSettings.isOpen, and one switch on the background play mode. Rows appear in insertion
 * order, so moving an add moves its row.
 */
package settings.items2

import app.settings.item2.ChoiceItemBean
import app.settings.item2.DefaultItemBean
import app.settings.item2.SwitchItemBean
import app.settings.item2.ValueItemBean
import backgroundplay.BackgroundPlayHelper
import com.ixvonex.base_impl.init.BaseApp
import com.ixvonex.module.play_background_interface.IBackgroundPlayInfo
import com.ixvonex.module.settings_impl.bean.IItemBean
import config.GeneralSettings
import androidx.lifecycle.MutableLiveData
import preview.PreviewSettings
import settings3.ItemIcons
import settings3.ItemIds

class SettingsItemFactory {


    /**
     * Each setting's value is read once here. The returned LiveData is a snapshot and does not
     * follow later setting changes.
     */
    fun buildSettingsItems(autoPopupOpen: Boolean): MutableLiveData<List<IItemBean>> {

        val items = mutableListOf<IItemBean>(
            ChoiceItemBean(
                ItemIds.e1,
                GeneralSettings.valueO.value,
                ItemIcons.v,
                ItemIcons.w
            ),
            ChoiceItemBean(
                ItemIds.P,
                GeneralSettings.valueS.value,
                ItemIcons.r,
                ItemIcons.s
            ),
            ChoiceItemBean(
                ItemIds.O,
                GeneralSettings.valueQ.value,
                ItemIcons.r,
                ItemIcons.s
            ),
            ChoiceItemBean(
                ItemIds.F0,
                GeneralSettings.valueP.value,
                ItemIcons.m,
                ItemIcons.n
            ),
            ChoiceItemBean(
                ItemIds.Q,
                GeneralSettings.valueV.value,
                ItemIcons.B,
                ItemIcons.C
            ),
            ChoiceItemBean(
                ItemIds.N,
                GeneralSettings.valueM.value,
                ItemIcons.c,
                ItemIcons.d
            ),
            DefaultItemBean(
                ItemIds.j,
            ),
            ValueItemBean(
                ItemIds.X0,
            ),
        )
        // Unlike the later switches, this one passes 0 as its second argument instead of an
        // ItemIds value.
        items.add(SwitchItemBean(ItemIds.b1, 0, GeneralSettings.flagK.value))
        items.add(ValueItemBean(ItemIds.W0));


        items.add(
            ChoiceItemBean(
                ItemIds.R,
                GeneralSettings.valueU.value,
                ItemIcons.p,
                ItemIcons.q
            )
        )

        // The row appears when real background play is enabled or autoPopupOpen is true. Both true
        // keeps e/f. Background play alone gives z/A. autoPopupOpen alone gives x/y, because the
        // second check overrides the first.
        if (BackgroundPlayHelper.isRealBackgroundPlayEnable2() || autoPopupOpen) {
            var popupValue = GeneralSettings.valueR.value
            var popupIcons = ItemIcons.e
            var popupValues = ItemIcons.f
            if (!autoPopupOpen) {
                popupIcons = ItemIcons.z
                popupValues = ItemIcons.A
            }
            if (!BackgroundPlayHelper.isRealBackgroundPlayEnable2()) {
                popupIcons = ItemIcons.x
                popupValues = ItemIcons.y;
            }
            // The value array chosen above is loaded from resources and serves as the list of
            // values this row offers.
            val popupValuesList =
                BaseApp.app.resources.getStringArray(popupValues).toMutableList()
            // A stored value that is not offered falls back to the second entry
            if (!popupValuesList.contains(popupValue)) {
                // The chosen array must hold at least two entries, otherwise get(1) throws
                // IndexOutOfBoundsException.
                popupValue = popupValuesList.get(1);
            }
            items.add(
                ChoiceItemBean(
                    ItemIds.b,
                    popupValue,
                    popupIcons,
                    popupValues
                )
            )
        }

        items.add(
            ChoiceItemBean(
                ItemIds.c,
                GeneralSettings.valueD.value,
                ItemIcons.g,
                ItemIcons.h
            )
        )
        if (PreviewSettings.isOpen()) {
            // This choice row passes a fifth argument, an extra ItemIds value, which the other
            // choice rows do not.
            items.add(
                ChoiceItemBean(
                    ItemIds.g1,
                    GeneralSettings.valueP1.value,
                    ItemIcons.D,
                    ItemIcons.E,
                    ItemIds.f1
                )
            )
        }
        // Added only in LOCK_SCREEN mode. Every other mode omits this switch, so each row after it
        // moves up one position.
        if (BackgroundPlayHelper.getBackgroundPlayMode2() == IBackgroundPlayInfo.BackgroundPlayMode.LOCK_SCREEN) {
            items.add(SwitchItemBean(ItemIds.e, ItemIds.d, GeneralSettings.flagQ.value))
        }
        items.add(SwitchItemBean(ItemIds.K0, ItemIds.J0, GeneralSettings.flagZ1.value))
        items.add(SwitchItemBean(ItemIds.i1, ItemIds.h1, GeneralSettings.flagS1.value))
        items.add(SwitchItemBean(ItemIds.g, ItemIds.f, GeneralSettings.flagG1.value))

        items.add(SwitchItemBean(ItemIds.l0, ItemIds.m0, GeneralSettings.flagR0.value))


        items.add(
            ChoiceItemBean(
                ItemIds.W,
                GeneralSettings.valueB0.value,
                ItemIcons.t,
                ItemIcons.u
            )
        )
        // The mutable list is handed over as is, and callers receive a MutableLiveData they can
        // later set new lists on.
        return MutableLiveData(items)
    }
}
