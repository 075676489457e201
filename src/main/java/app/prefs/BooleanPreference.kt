/*
 * Keeps one boolean setting in a MutableStateFlow that mirrors a key-value store entry, keyed by
 * the text of keyRes. The flow is read once from the store, or takes defaultValue, when the object
 * is built. set, put and updateValue change the flow and then persist the value.
 */
package app.prefs

import androidx.annotation.StringRes
import kotlinx.coroutines.flow.MutableStateFlow
import settings.data.SettingsDataManager

class BooleanPreference(
    @StringRes
    private val keyRes: Int,
    override val defaultValue: Boolean
) : Preference<Boolean> {

    val flow: MutableStateFlow<Boolean> =
        SettingsDataManager.instance.let {
            MutableStateFlow(
                it.kvStore.getBoolean(
                    it.getStringOrEmpty(keyRes),
                    defaultValue
                )
            )
        }

    override val value: Boolean
        get() = flow.value

    /** The value now and every later change. */
    fun observe(): kotlinx.coroutines.flow.StateFlow<Boolean> = flow

    fun set(value: Boolean) = updateValue(value)

    fun put(value: Boolean) = updateValue(value)

    fun reset() {
        // reset also removes the stored key, so a later instance reads defaultValue again.
        flow.value = defaultValue
        SettingsDataManager.instance.let {
            it.kvStore.remove(it.getStringOrEmpty(keyRes))
        }
    }

    fun updateValue(value: Boolean) {
        flow.value = value
        SettingsDataManager.instance.let {
            it.kvStore.putBoolean(it.getStringOrEmpty(keyRes), value)
        }
    }

}
