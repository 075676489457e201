package network

import android.content.Context
import config.LocaleSettings
import core.CaptchaConfigBase
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the cookies of the YouTube requests: the recaptcha cookie and the restricted-mode cookie
 * that follows the user's setting.
 */
class PreferencesManager private constructor() : CaptchaConfigBase {

    private val cookies = ConcurrentHashMap<String, String>()

    override fun setCookie(key: String, cookie: String) {
        cookies[key] = cookie
    }

    override fun getCookie(key: String): String? = cookies[key]

    fun removeCookie(key: String) {
        cookies.remove(key)
    }

    /** All non-empty cookies, joined as one Cookie header value. */
    override fun getCookies(): String =
        cookies.values.filter { it.isNotEmpty() }.distinct().joinToString("; ")

    /** Sets or removes the restricted-mode cookie from the stored setting. */
    fun updateCookies(context: Context) {
        if (LocaleSettings.cookieOption().value) setCookie(RESTRICTED_MODE_COOKIE_KEY, RESTRICTED_MODE_COOKIE) else removeCookie(RESTRICTED_MODE_COOKIE_KEY)
    }

    fun setRestrictedMode(enabled: Boolean) {
        if (enabled) setCookie(RESTRICTED_MODE_COOKIE_KEY, RESTRICTED_MODE_COOKIE) else removeCookie(RESTRICTED_MODE_COOKIE_KEY)
    }

    companion object {
        const val RESTRICTED_MODE_COOKIE_KEY = "youtube_restricted_mode_key"
        const val RESTRICTED_MODE_COOKIE = "PREF=f2=8000000"

        @Volatile
        private var instance: PreferencesManager? = null

        /** Creates the shared instance once; the argument is unused. */
        @JvmStatic
        fun init(@Suppress("UNUSED_PARAMETER") arg: Any?): PreferencesManager =
            instance ?: synchronized(this) { instance ?: PreferencesManager().also { instance = it } }

        @JvmStatic
        fun getInstance(): PreferencesManager = init(null)
    }
}
