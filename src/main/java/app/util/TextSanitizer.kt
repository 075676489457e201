package app.util

/**
 * Makes device texts (brand, model) safe to send as request parameters: null becomes "", and
 * characters outside printable ASCII are dropped.
 */
object TextSanitizer {
    @JvmStatic
    fun sanitize(text: String?): String =
        text.orEmpty().filter { it in ' '..'~' }.trim()
}
