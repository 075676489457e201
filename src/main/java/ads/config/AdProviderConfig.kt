/*
 * Holds the global ad settings from the "ad_config" function: a master switch, new-user protection
 * hours, and ad cache settings. Each value is read once on first access and cached.
 */
package ads.config

import app.ads2.AdFunctionKey

class AdProviderConfig : AdFunctionKey("ad_config") {

    private val adSwitch by lazy { // 广告总开关
        function.getInt(KEY_AD_SWITCH, 1) == 1
    }

    /**
     * The getter is renamed on the JVM so it does not clash with the explicit
     * getNewUserProtectHours method. The read passes 24 as the default.
     */
    @get:JvmName("newUserProtectHoursLazy") private val newUserProtectHours by lazy { // 新用户保护时间段
        function.getInt(KEY_NEW_USER_PROTECT_HOURS, 24)
    }

    private val cacheSwitch by lazy { // 广告缓存总开关
        function.getBoolean(KEY_AD_CACHE_SWITCH)
    }

    @get:JvmName("cacheTaskListLazy") private val cacheTaskList by lazy { // 缓存任务列表
        function.getString(KEY_AD_CACHE_TASK_LIST, "")
    }

    fun getCacheTaskList(): String = cacheTaskList

    fun isCacheEnabled(): Boolean = cacheSwitch

    fun isAdSwitchOn(): Boolean = adSwitch

    fun getNewUserProtectHours(): Int = newUserProtectHours

    companion object {
        private const val KEY_AD_SWITCH = "ad_switch"
        private const val KEY_NEW_USER_PROTECT_HOURS = "new_user_protect_hours"
        private const val KEY_AD_CACHE_SWITCH = "ad_cache_switch"
        private const val KEY_AD_CACHE_TASK_LIST = "ad_cache_task_list"
    }
}
