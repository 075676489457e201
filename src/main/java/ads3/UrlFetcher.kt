/*
 * Checks whether a URL answers with HTTP 200, following up to five redirects. isUrlReachable
 * starts checkUrl at count 0. checkUrl sends a GET, and on 301, 302 or 307 it re-encodes spaces in
 * the Location header with encodeUrlSpaces, then calls itself with count plus one. HTTPS
 * connections are first passed to applyTrustAll, whose hostname verifier and trust manager hand
 * their checks to the platform defaults.
 */
package ads3

import android.os.Build

import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.net.URLConnection
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object UrlFetcher {

    /**
     * Returns whatever the default HTTPS hostname verifier decides for the same hostname and
     * session.
     */
    private val ALLOW_ALL_HOSTNAME_VERIFIER: HostnameVerifier = object : HostnameVerifier {
        override fun verify(hostname: String?, session: SSLSession?): Boolean {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        }
    }

    /**
     * Built on first use from the default TrustManagerFactory initialised with a null KeyStore,
     * which selects the platform's default trusted certificates; the first X509TrustManager it
     * offers is kept.
     */
    private val defaultTrustManager: X509TrustManager by lazy {
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        tmf.init(null as KeyStore?)
        tmf.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    private val trustAllManagers: Array<TrustManager> = arrayOf(

        object : X509TrustManager {
            override fun checkClientTrusted(
                chain: Array<X509Certificate>,
                authType: String
            ) {
            }

            override fun checkServerTrusted(
                chain: Array<X509Certificate>,
                authType: String
            ) {
                // A server chain is accepted only if the default trust manager accepts it;
                // otherwise that manager's CertificateException propagates.
                defaultTrustManager.checkServerTrusted(chain, authType)
            }

            override fun getAcceptedIssuers(): Array<X509Certificate?> {
                return arrayOfNulls<X509Certificate>(0)
            }
        }
    )

    /**
     * Null or non-HTTPS connections are left unchanged. A new TLS SSLContext is created on each
     * call.
     */
    fun applyTrustAll(conn: URLConnection?) {

        if (conn is HttpsURLConnection) {
            conn.hostnameVerifier = ALLOW_ALL_HOSTNAME_VERIFIER
            val ctx = SSLContext.getInstance("TLS")
            ctx.init(null, trustAllManagers, SecureRandom())
            // Up to API 19 the socket factory is Group(); on later versions it is the factory of
            // the context built above.
            val sslsf =
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    Group()
                } else {
                    ctx.socketFactory
                }
            conn.sslSocketFactory = sslsf
        }
    }

    @Throws(java.lang.Exception::class)
    fun isUrlReachable(URLString: String?, s3UserAgent: String?): Boolean {
        return checkUrl(URLString, s3UserAgent, 0)
    }

    fun checkUrl(
        URLString: String?,
        s3UserAgent: String?,
        count: Int
    ): Boolean {
        // A null or malformed URL returns false instead of throwing, while failures from connect
        // or reading the response still reach the caller, as the Throws annotation on
        // isUrlReachable declares.
        val uri = try {
            URL(URLString ?: "")
        } catch (e: Exception) {
            return false
        }
        val conn = uri.openConnection() as HttpURLConnection
        (conn as? HttpsURLConnection)?.let { applyTrustAll(it) }
        // Both timeouts are in milliseconds, so connect and read may each take up to one minute.
        conn.setConnectTimeout(60000)
        conn.setReadTimeout(60000)
        conn.setDoOutput(false)
        conn.setDoInput(true)
        conn.setUseCaches(false)
        conn.setRequestMethod("GET")
        conn.setRequestProperty("Accept", "*/*")
        conn.setRequestProperty("Accept-Encoding", "gzip")
        conn.setRequestProperty("User-Agent", s3UserAgent ?: "Android/Java")
        conn.setRequestProperty("Connection", "Keep-Alive")
        conn.setRequestProperty("Keep-Alive", "5000")
        conn.setRequestProperty("Http-version", "HTTP/1.1")

        conn.connect()

        // Any code other than 200 or the three redirect codes falls through to return false, as
        // does a redirect arriving when count is already 5.
        when (conn.getResponseCode()) {
            HttpURLConnection.HTTP_OK -> {
                conn.disconnect()
                return true
            }
            HttpURLConnection.HTTP_MOVED_PERM, HttpURLConnection.HTTP_MOVED_TEMP, 307 -> {
                // A missing Location header gives null, which encodeUrlSpaces passes on unchanged
                // and checkUrl turns into an empty URL that fails to parse, returning false.
                val location: String? = conn.getHeaderField("Location")
                conn.disconnect()
                // Follow at most five redirects
                if (count < 5) {
                    // Example: calls run with counts 0 to 5, and a sixth redirect in a row, seen
                    // by the call with count 5, returns false.
                    return checkUrl(encodeUrlSpaces(location), s3UserAgent, count + 1)
                }
            }
        }
        conn.disconnect()
        return false
    }

    /**
     * Re-encodes a URL that contains spaces.
     * Returns the input unchanged if it has no spaces or cannot be parsed.
     */
    fun encodeUrlSpaces(URLString: String?): String? {
        try {
            // The multi-argument URI constructor quotes illegal characters in each part, so a path
            // of /a b comes back as /a%20b.
            if (URLString != null && URLString.indexOf(" ") >= 0) {
                val URL = URL(URLString)
                return URI(
                    URL.protocol,
                    URL.userInfo,
                    URL.host,
                    URL.port,
                    URL.path,
                    URL.query,
                    URL.ref
                )
                    .toURL().toString()
            }
        } catch (ignore: Exception) {
        }
        return URLString
    }

}
