package ads.config

/**
 * Reads backtoapp_interstitial; the base class supplies the switch, show cap and interval.
 */
class BackToAppConfig : RemoteAdConfig("backtoapp_interstitial") {

    private val backgroundNeedTimeSeconds by lazy {
        getFunction().getLong(KEY_BACKGROUND_NEEDTIME_SECONDS, 10)
    }

    private val splashDelay by lazy {
        // Default 1000 with no unit in the name; the seconds values default to 10 and 3.
        getFunction().getLong(KEY_SPLASH_DELAY, 1000)
    }

    private val closeCountdownSeconds by lazy {
        getFunction().getInt(KEY_CLOSE_COUNTDOWN_SECONDS, 3)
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
