// Stand-in for RetrofitUrlManager (me.jessyan:retrofit-url-manager, not on Maven Central), with the
// members the app calls: domains registered by name, and an interceptor that sends a request whose
// "Domain-Name" header names one to that domain's scheme, host and port. While the system property
// "app.backend.url" is set (a local backend replacement runs), every domain resolves to it.
package me.jessyan.retrofiturlmanager

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.ConcurrentHashMap

class RetrofitUrlManager private constructor() {
    private val domains = ConcurrentHashMap<String, String>()

    fun putDomain(domainName: String, domainUrl: String) {
        domains[domainName] = domainUrl
    }

    fun fetchDomain(domainName: String): String? = System.getProperty(BACKEND_PROPERTY) ?: domains[domainName]

    fun with(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder.addInterceptor(Interceptor { chain ->
        val request = chain.request()
        val name = request.header(DOMAIN_NAME) ?: return@Interceptor chain.proceed(request)
        val newRequest = request.newBuilder().removeHeader(DOMAIN_NAME)
        fetchDomain(name)?.toHttpUrl()?.let { domain ->
            newRequest.url(request.url.newBuilder().scheme(domain.scheme).host(domain.host).port(domain.port).build())
        }
        chain.proceed(newRequest.build())
    })

    companion object {
        const val DOMAIN_NAME = "Domain-Name"
        const val BACKEND_PROPERTY = "app.backend.url"
        private val instance = RetrofitUrlManager()

        @JvmStatic
        fun getInstance(): RetrofitUrlManager = instance
    }
}
