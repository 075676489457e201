/*
 * Holds one long setting in a MutableStateFlow that is read once from the key-value store at
 * construction, using defaultValue when the key is absent. put and updateValue set the flow and
 * then write the same key; asFlow exposes the flow as a plain Flow for collectors.
 */
package app.prefs

import androidx.annotation.StringRes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import settings.data.SettingsDataManager

class LongPreference(
    @StringRes private val keyRes: Int, override val defaultValue: Long
) : Preference<Long> {

    val flow: MutableStateFlow<Long> =
        SettingsDataManager.instance.let {
            MutableStateFlow(
                it.kvStore.getLong(
                    it.getStringOrEmpty(keyRes),
                    defaultValue
                )
            )
        }

    override val value: Long
        get() = flow.value

    fun put(value: Long) = updateValue(value)

    fun asFlow(): Flow<Long> = flow

    fun updateValue(value: Long) {
        flow.value = value
        SettingsDataManager.instance.let {
            it.kvStore.putLong(it.getStringOrEmpty(keyRes), value)
        }
    }

}
