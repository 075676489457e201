/*
 * Holds fan club hint and share flags as boolean preferences in a lazily opened key-value store;
 * both hint flags default to true and the share flag defaults to false.
 */
package app.settings.fanclub

import com.ixvonex.kv_interface.IKVProvider
import app.prefs2.BooleanPreference
import app.prefs2.KeyValueStore

object FanClubHintPrefs {

    /**
     * fan club event key-value store
     */
    val eventsKv: KeyValueStore by lazy { IKVProvider.getKV2("fan_club_events") }

    var toolbarClubHint by BooleanPreference(eventsKv, "toolbar_club_hint", true)

    var clubHint by BooleanPreference(eventsKv, "club_hint", true)

    /**
     * 是否展示过fb分享
     */
    var hasShareFB by BooleanPreference(eventsKv, "qa_share_fb", false)
}
