/*
 * Holds persisted debug overrides as typed preferences, each with its own default, plus alias
 * getters that return the same preference objects under other names. Whether debug mode is on is
 * read from pageEnabled on each access. When the object is first used, its init block subscribes
 * to pageEnabled's flow in GlobalScope. Whenever that flow emits false, five of the overrides are
 * reset, and the other preferences keep their values.
 */
package app.debug2

import app.prefs.BooleanPreference
import app.prefs.IntPreference
import app.prefs.LongPreference
import app.prefs.StringPreference
import settings.data.PreferenceKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

object DebugConfig {
    val pageEnabled = BooleanPreference(PreferenceKey.PAGE_ENABLED, false)

    val verboseLog = BooleanPreference(PreferenceKey.VERBOSE_LOG, false)

    val lastTimestamp = LongPreference(PreferenceKey.LAST_TIMESTAMP, 0L)

    val textSetting = StringPreference(PreferenceKey.TEXT_SETTING, "")

    val intSetting = IntPreference(PreferenceKey.INT_SETTING, -1)

    val booleanSetting = BooleanPreference(PreferenceKey.BOOLEAN_SETTING, false)

    val extraTextSetting = StringPreference(PreferenceKey.EXTRA_TEXT_SETTING, "")

    val testFlag = BooleanPreference(PreferenceKey.TEST_FLAG, false)

    val extraTestFlag = BooleanPreference(PreferenceKey.EXTRA_TEST_FLAG, false)

    val rawVersionCode = LongPreference(PreferenceKey.VERSION_CODE, 0L)

    val versionCode = LongPreference(PreferenceKey.VERSION_CODE, 10501002L)

    /**
     * Has no backing field, so it returns pageEnabled.value afresh on every access.
     */
    val isDebugEnabled: Boolean
        get() = pageEnabled.value

    fun isDebug() = isDebugEnabled

    /** Newest downloaded resource (hot-fix jar) version. */
    val timeoutX = LongPreference(PreferenceKey.TIMEOUT_X, 0L)

    fun testTimestamp() = lastTimestamp

    // Names the debug pages and their readers use for the overrides above
    val textI get() = extraTextSetting
    val debugTextOption get() = extraTextSetting
    val networkDebugMode get() = booleanSetting
    val otherSwitch get() = testFlag
    val extraSwitch get() = extraTestFlag
    val firstSwitchFlag get() = testFlag
    val secondSwitchFlag get() = extraTestFlag

    init {
        // pageEnabled 变为 false 时重置部分覆盖项
        pageEnabled.flow
            .filter { !it }
            .onEach {
                // Only false values pass the filter; afterwards intSetting is back to -1 and the
                // text overrides are back to empty.
                textSetting.reset()
                intSetting.reset()
                verboseLog.reset()
                extraTextSetting.reset()
                booleanSetting.reset()
            }
            .flowOn(Dispatchers.Main)
            .launchIn(GlobalScope)
    }
}
