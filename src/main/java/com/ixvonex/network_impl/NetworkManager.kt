/*
 * Builds the app's HTTP stack in three layers. The base OkHttpClient has custom DNS, a cookie jar,
 * 10-second timeouts and TLS connection specs. A derived client adds request interceptors, a
 * per-call timing listener and RetrofitUrlManager host switching. A Retrofit instance on that
 * client creates the API services. Each layer is lazy and built on first use, so the first getApi
 * call builds the whole chain.
 */
package com.ixvonex.network_impl

import okhttp3.OkHttpClient
import com.ixvonex.network_interface.INetworkManager
import cookie.CookieJarProvider
import dns.AppDns
import app.network.interceptor.DecryptResponseInterceptor
import app.network.interceptor.PublicParamsInterceptor
import app.network.interceptor.ServerTimeInterceptor
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import netbase.GlobalHost
import app.network.tls.TlsCipherSuiteFixer
import app.tracking6.NetworkTimingListener
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class NetworkManager : INetworkManager{

    override val originalClient: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder().dns(AppDns).cookieJar(CookieJarProvider.getCookieJar())
            .connectTimeout(10, TimeUnit.SECONDS)// 设置 连接超时时间
            .readTimeout(10, TimeUnit.SECONDS)//设置 读取超时时间
            .writeTimeout(10, TimeUnit.SECONDS)//设置 写入超时时间
        val tlsFixer = TlsCipherSuiteFixer
        // the connection specs with the cipher suites the TLS switch (NetworkConfig) allows
        builder.connectionSpecs(tlsFixer.defaultConnectionSpecs())
        builder.build()
    }

    override val client: OkHttpClient by lazy {
        // newBuilder shares the base client's pool and settings, so the interceptors below apply
        // only to this client and not to originalClient.
        val builder = originalClient.newBuilder()
            .addInterceptor(PublicParamsInterceptor())
            .addInterceptor(DecryptResponseInterceptor())
            .addInterceptor(ServerTimeInterceptor())
            // one event listener per call
            .eventListenerFactory { NetworkTimingListener() }
        RetrofitUrlManager.getInstance().with(builder).build()
    }

    private val retrofitClient: Retrofit by lazy {
        // This works because the lazy body runs after construction, when globalHost, declared
        // below, is already set.
        Retrofit.Builder().client(client).baseUrl(globalHost.getHost()).addConverterFactory(GsonConverterFactory.create()).build()
    }

    private val globalHost = GlobalHost()

    override fun <T> getApi(service: Class<T>): T {
        return retrofitClient.create(service)
    }

}
