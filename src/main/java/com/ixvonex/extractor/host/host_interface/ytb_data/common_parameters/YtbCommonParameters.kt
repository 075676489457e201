package com.ixvonex.extractor.host.host_interface.ytb_data.common_parameters

import android.preference.PreferenceManager
import com.ixvonex.activation_interface.IInternationalization
import com.ixvonex.extractor.host.host_interface.R
import com.ixvonex.extractor.host.host_interface.init.HostApp
import config.LocaleSettings
import java.util.Locale

/**
 * Supplies the language, country, cookie and restricted-mode values sent with requests,
 * recomputing each on every read from locale settings and preferences. Language and country are
 * normalized against the lists that LanguageParser and CountryParser load; while those lists are
 * empty, the raw setting is returned unchanged. Language matching tries an exact match first, then
 * a prefix match, then the same two checks on the base language.
 */
object YtbCommonParameters {

    /**
     * 获取地区
     */
    val location: String
        get() = getYoutubeLocation(LocaleSettings.country.value)

    /**
     * 返回用于 访问 youtube 的语言
     */
    val language: String
        get() = getYoutubeLanguage(LocaleSettings.systemLanguage.value)

    private fun getYoutubeLanguage(lan: String): String {
        // Before the list loads, the raw setting is returned without case normalization or
        // remapping.
        if (LanguageParser.languageList.isEmpty()) return lan
        var matchLanguage = matchLanguage(lan)
        if (matchLanguage == null) {
            // If the app language has no match, the IInternationalization system language is
            // tried, and "en" is the last resort.
            matchLanguage = matchLanguage(IInternationalization.getInstance().systemLanguage)
        }
        return matchLanguage ?: "en"
    }

    private fun getYoutubeLocation(con: String): String {
        // Country codes are compared in uppercase, so "gb" becomes "GB"; once the list is loaded,
        // a code missing from it becomes "US".
        val get = con.uppercase(Locale.US)
        if (CountryParser.countryList.isEmpty()) return get
        return if (CountryParser.countryList.contains(get)) get else "US"
    }

    /**
     * 返回
     *  cookie，用于google的验证
     *
     * 这里只要返回空, 那就是没有cookie
     */
    val reCaptchaCookie: String
        get() = PreferenceManager.getDefaultSharedPreferences(HostApp.app)
            .getString(HostApp.app.getString(R.string.recaptcha_cookies_key), "").orEmpty()

    /**
     * 返回
     *  isRestrictedMode,是否limit 模式
     */
    val restrictedMode: Boolean
        get() = LocaleSettings.cookieOption().value

    /**
     * Remaps a few normalized tags before matching, for example "he" becomes "iw" and "nb-NO"
     * becomes "no".
     */
    @Suppress("SpellCheckingInspection")
    private val YTB_LANGUAGE_MAP = mapOf(
        "nb-NO" to "no",
        "he" to "iw",
        "in" to "id"
    )

    /**
     * Lowercases the text before the first hyphen and uppercases everything from it onward. For
     * example, "NB-no" becomes "nb-NO", which the map then turns into "no".
     */
    private fun handleLanguage(language: String): String {
        val lan = if (language.contains("-")) {
            val index = language.indexOf("-")
            language.substring(0, index).lowercase(Locale.US) + language.substring(
                index,
                language.length
            ).uppercase(Locale.US)
        } else {
            language.lowercase(Locale.US)
        }
        return YTB_LANGUAGE_MAP[lan] ?: lan
    }

    private fun matchLanguage(language: String): String? {
        val handledLan = handleLanguage(language)
        // 先全部匹配
        var matchLan = matchLanguageByAll(handledLan)
        if (matchLan == null) {
            // 再用前缀匹配
            matchLan = matchLanguageByPrefix(handledLan)
        }
        if (!matchLan.isNullOrEmpty()) return matchLan
        // 去掉区域标识后再匹配
        return if (handledLan.contains("-")) {
            // For example, "pt-BR" with no exact or prefix match is retried as "pt".
            val beautifulLan = handledLan.split("-")[0]
            matchLanguageByAll(beautifulLan) ?: matchLanguageByPrefix(beautifulLan)
        } else {
            null
        }
    }

    private fun matchLanguageByAll(language: String): String? =
        if (LanguageParser.languageList.contains(language)) {
            language
        } else {
            null
        }

    /**
     * Returns the first entry in list order that starts with the tag, so "zh" can match "zh-CN" if
     * that entry comes first.
     */
    private fun matchLanguageByPrefix(language: String): String? =
        LanguageParser.languageList.find { it.startsWith(language) }
}
