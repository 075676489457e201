/*
 * Base remote ad config that binds a function key. It exposes a switch, a maximum show count and a
 * show interval in seconds, each read once and then cached.
 */
package ads.config

import app.ads2.AdFunctionKey

open class RemoteAdConfig(key: String) : AdFunctionKey(key) {

    private val switchEnabled: Boolean by lazy {
        return@lazy function.getInt(KEY_SWITCH) == 1
    }

    @get:JvmName("showCountMaxLazy") private val showCountMax by lazy {
        // Passes -1 as the default argument, the same as the interval read below.
        function.getInt(KEY_SHOW_COUNT_MAX, -1)
    }

    @get:JvmName("showIntervalSecondLazy") private val showIntervalSecond by lazy {
        function.getInt(KEY_SHOW_INTERVAL_SECOND, -1)
    }

    open fun isEnabled(): Boolean {
        return switchEnabled
    }

    fun getShowCountMax(): Int {
        return showCountMax
    }

    fun getShowIntervalSecond(): Int {
        return showIntervalSecond
    }

    companion object {
        const val KEY_SWITCH = "ad_switch"
        const val KEY_SHOW_COUNT_MAX = "show_count_max"
        const val KEY_SHOW_INTERVAL_SECOND = "show_interval_second"
    }
}
