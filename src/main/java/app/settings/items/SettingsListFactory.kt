/*
 * Builds the settings list: a language choice, a country choice, a flag switch and, when
 * available, a region text input. Each item is seeded from the current LocaleSettings values, and
 * the list is wrapped in a new MutableLiveData.
 */
package app.settings.items

import app.settings.content.CommentSetting
import app.settings.item2.ChoiceItemBean
import app.settings.item2.InputItemBean
import app.settings.item2.SwitchItemBean
import com.ixvonex.module.settings_impl.bean.IItemBean
import config.LocaleSettings
import androidx.lifecycle.MutableLiveData
import settings3.ItemIcons
import settings3.ItemIds

class SettingsListFactory {
    /**
     * Each call makes a fresh list and LiveData, and list order follows the add calls below.
     */
    fun buildItems(): MutableLiveData<List<IItemBean>> {
        val list = mutableListOf<IItemBean>().apply {
            add(
                ChoiceItemBean(
                    ItemIds.systemLanguage,
                    LocaleSettings.systemLanguage.value,
                    ItemIcons.systemLanguageEntries,
                    ItemIcons.systemLanguageValues
                )
            )
            add(
                ChoiceItemBean(
                    ItemIds.country,
                    LocaleSettings.country.value,
                    ItemIcons.countryEntries,
                    ItemIcons.countryValues
                )
            )
            add(
                SwitchItemBean(
                    ItemIds.flag,
                    switchState = LocaleSettings.flagV0.value
                )
            )

            // The region item is only shown when a region value is present
            LocaleSettings.region?.let {
                // Both region and its value must be non-null; an empty string still adds the item.
                it.value?.let {
                    add(
                        InputItemBean(
                            ItemIds.region,
                            value = it,
                            descHint = ItemIds.regionUpText,
                            maxLength = CommentSetting.customLength()
                        )
                    )
                }
            }
        }

        return MutableLiveData(list)
    }
}
