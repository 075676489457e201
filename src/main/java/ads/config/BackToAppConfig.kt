/*
 * Reads three timing settings from the "backtoapp_interstitial" function: background time, splash
 * delay and close countdown. Each is cached after its first read, and the switch and show limits
 * come from RemoteAdConfig.
 */
package ads.config

class BackToAppConfig : RemoteAdConfig("backtoapp_interstitial") {

    @get:JvmName("backgroundNeedTimeSecondsLazy") private val backgroundNeedTimeSeconds by lazy {
        function.getLong(KEY_BACKGROUND_NEEDTIME_SECONDS, 10)
    }

    @get:JvmName("splashDelayLazy") private val splashDelay by lazy {
        // The default of 1000 has no unit in its key name, unlike the two values in seconds beside
        // it.
        function.getLong(KEY_SPLASH_DELAY, 1000)
    }

    @get:JvmName("closeCountdownSecondsLazy") private val closeCountdownSeconds by lazy {
        function.getInt(KEY_CLOSE_COUNTDOWN_SECONDS, 3)
    }

    fun getCloseCountdownSeconds(): Int = closeCountdownSeconds

    /**
     * 切出应用后需要停留的时间，单位：秒
     */
    fun getBackgroundNeedTimeSeconds(): Long = backgroundNeedTimeSeconds

    /**
     * 启动页需要停留的时间
     */
    fun getSplashDelay(): Long = splashDelay

    companion object {
        const val KEY_BACKGROUND_NEEDTIME_SECONDS = "background_needtime_seconds"

        const val KEY_SPLASH_DELAY = "splash_delay"

        const val KEY_CLOSE_COUNTDOWN_SECONDS = "close_countdown_seconds"
    }
}
