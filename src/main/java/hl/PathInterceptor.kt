package hl

import netbase.GlobalHost
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/** Sends every request to [path] on the app's backend host. */
class PathInterceptor(private val path: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val host = GlobalHost().getHost().toHttpUrl()
        val url = request.url.newBuilder()
            .scheme(host.scheme).host(host.host).port(host.port)
            .encodedPath(path)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
