/*
 * Persists one flag, first_show_me_tab, in the "main_bottom_tab" store; it reads true until
 * something assigns false through firstShowMeTab.
 */
package me

import com.ixvonex.kv_interface.IKVProvider
import app.prefs2.BooleanPreference
import app.prefs2.KeyValueStore

object FirstShowMeTabState {
    private val store: KeyValueStore = IKVProvider.getKV2("main_bottom_tab")

    private val firstShowMeTabDelegate = BooleanPreference(store, "first_show_me_tab", true)
    var firstShowMeTab by firstShowMeTabDelegate
}
