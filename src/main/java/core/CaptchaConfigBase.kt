package core

/** The cookies the extractor sends with its requests (recaptcha, restricted mode ...). */
interface CaptchaConfigBase {
    fun setCookie(key: String, cookie: String)
    fun getCookie(key: String): String?
    fun getCookies(): String
}
