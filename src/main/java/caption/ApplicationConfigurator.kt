package caption

import core.CaptchaConfigBase
import java.util.Locale

/** The extractor's global setup: the cookie source of its requests, its language and country. */
object ApplicationConfigurator {
    @Volatile var captchaConfig: CaptchaConfigBase? = null
        private set
    @Volatile var locale: Locale = Locale.getDefault()
        private set
    @Volatile var country: String = Locale.getDefault().country
        private set

    @JvmStatic
    fun init(config: CaptchaConfigBase, locale: Locale, country: String) {
        captchaConfig = config
        update(locale, country)
    }

    @JvmStatic
    fun update(locale: Locale, country: String) {
        this.locale = locale
        this.country = country
    }

    /** The service whose pages the url names; the app serves one, YouTube. */
    @JvmStatic
    fun getServiceByUrl(url: String?): StreamingService = StreamingService.YouTube
}
