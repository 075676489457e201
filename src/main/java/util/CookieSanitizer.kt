package util

/**
 * Makes a cookie header safe to log: each "name=value" item keeps its name and the first 4
 * characters of its value, the rest is masked. "SID=abcdef123; LOGIN_INFO=xyz" gives
 * "SID=abcd***; LOGIN_INFO=xyz***".
 */
object CookieSanitizer {
    val instance get() = this

    fun sanitize(cookie: String): String =
        cookie.split("; ").joinToString("; ") { item ->
            val eq = item.indexOf('=')
            if (eq < 0) item else item.substring(0, eq + 1) + item.substring(eq + 1).take(4) + "***"
        }
}
