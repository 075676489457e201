/*
 * Holds one integer setting in a private MutableStateFlow, seeded from the key-value store under
 * the keyRes text with defaultValue as the fallback. put and updateValue change the flow first,
 * then persist; reset restores the default and deletes the stored key. Callers see only the
 * current value, not the flow.
 */
package app.prefs

import androidx.annotation.StringRes
import kotlinx.coroutines.flow.MutableStateFlow
import settings.data.SettingsDataManager

class IntPreference(
    @StringRes private val keyRes: Int, override val defaultValue: Int
) : Preference<Int> {

    private val flow: MutableStateFlow<Int> =
        SettingsDataManager.instance.let {
            MutableStateFlow(
                it.kvStore.getInt(
                    it.getStringOrEmpty(keyRes),
                    defaultValue
                )
            )
        }

    override val value: Int
        get() = flow.value

    fun reset() {
        flow.value = defaultValue
        SettingsDataManager.instance.let {
            it.kvStore.remove(it.getStringOrEmpty(keyRes))
        }
    }

    fun put(value: Int) = updateValue(value)

    fun updateValue(value: Int) {
        flow.value = value
        SettingsDataManager.instance.let {
            it.kvStore.putInt(it.getStringOrEmpty(keyRes), value)
        }
    }

}
