package cookie

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * The process-wide cookie jar of the app's client: cookies are kept in memory by host, a newer
 * cookie replaces one of the same name, and expired ones are not sent.
 */
object CookieJarProvider {
    private val cookies = HashMap<String, MutableList<Cookie>>()

    private val jar = object : CookieJar {
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            synchronized(this@CookieJarProvider) {
                val kept = this@CookieJarProvider.cookies.getOrPut(url.host) { mutableListOf() }
                kept.removeAll { old -> cookies.any { it.name == old.name } }
                kept.addAll(cookies)
            }
        }

        override fun loadForRequest(url: HttpUrl): List<Cookie> = synchronized(this@CookieJarProvider) {
            val now = System.currentTimeMillis()
            cookies[url.host].orEmpty().filter { it.expiresAt > now && it.matches(url) }
        }
    }

    fun getCookieJar(): CookieJar = jar
}
