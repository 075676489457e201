/*
 * Holds one string setting in a MutableStateFlow seeded from the key-value store under the keyRes
 * text. set and updateValue change the flow, then persist. reset restores defaultValue and removes
 * the key. observe exposes the flow read-only.
 */
package app.prefs

import androidx.annotation.StringRes
import kotlinx.coroutines.flow.MutableStateFlow
import settings.data.SettingsDataManager

class StringPreference(
    @StringRes
    private val keyRes: Int,
    override val defaultValue: String
) : Preference<String> {

    val flow: MutableStateFlow<String> = SettingsDataManager.instance.let {
        MutableStateFlow(
            it.kvStore.getString(
                it.getStringOrEmpty(keyRes),
                defaultValue
            ) ?: defaultValue
        )
    }

    override val value: String
        get() = flow.value

    fun reset() {
        flow.value = defaultValue
        SettingsDataManager.instance.let {
            it.kvStore.remove(it.getStringOrEmpty(keyRes))
        }
    }

    fun set(value: String) = updateValue(value)

    fun updateValue(value: String) {
        flow.value = value
        SettingsDataManager.instance.let {
            it.kvStore.putString(it.getStringOrEmpty(keyRes), value)
        }
    }


    /** The value now and every later change. */
    fun observe(): kotlinx.coroutines.flow.StateFlow<String> = flow
}
