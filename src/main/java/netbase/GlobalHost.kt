package netbase

/**
 * The base url of the app's own backend. The system property [PROPERTY] (set where a local backend
 * is started) replaces the built-in host.
 */
class GlobalHost {
    fun getHost(): String = System.getProperty(PROPERTY) ?: DEFAULT_HOST

    companion object {
        const val PROPERTY = "app.backend.url"
        const val DEFAULT_HOST = "https://api.host.example/"
    }
}
