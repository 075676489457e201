/*
 * Reads the app-exit ad settings from the "ad_app_exit" function: a switch, a minute count and a
 * style. Each value is read once on first access and cached for the life of the instance.
 */
package ads.config

class AdAppExitConfig : RemoteAdConfig("ad_app_exit") {

    /**
     * Uses the same "ad_switch" key as RemoteAdConfig, but passes 1 as the default, and isEnabled
     * returns this value instead of the base one.
     */
    private val enabled by lazy {
        function.getInt(KEY_AD_SWITCH, 1) == 1
    }

    @get:JvmName("showAfterLaunchMinutesLazy") private val showAfterLaunchMinutes by lazy {
        function.getLong(KEY_AD_SHOW_AFTER_LAUNCH_MINUTES, 1)
    }

    @get:JvmName("showStyleLazy") private val showStyle by lazy {
        function.getInt(KEY_AD_SHOW_STYLE, 1)
    }

    override fun isEnabled(): Boolean {
        return enabled
    }

    fun getShowAfterLaunchMinutes(): Long {
        return showAfterLaunchMinutes
    }

    fun getShowStyle(): Int {
        return showStyle
    }

    companion object {
        /**
         * 通用开关
         */
        const val KEY_AD_SWITCH = "ad_switch"

        /**
         * 广告展示 进入应用后多少分钟展示
         */
        const val KEY_AD_SHOW_AFTER_LAUNCH_MINUTES = "ad_show_after_launch_minutes"
        /*
         * 广告样式
         */
        const val KEY_AD_SHOW_STYLE = "ad_show_style"
    }
}
