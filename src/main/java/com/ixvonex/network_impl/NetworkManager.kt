package com.ixvonex.network_impl

import ae0.x_2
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
import ve0.s_2
import we0.a_2
import java.util.concurrent.TimeUnit

class NetworkManager : INetworkManager{

    /**
     * Built once on first access. client is derived from this instance.
     */
    override val originalClient: x_2 by lazy {
        val builder = x_2.b_2().h(AppDns).f(CookieJarProvider.getCookieJar())
            .d(10, TimeUnit.SECONDS)// 设置 连接超时时间
            .p(10, TimeUnit.SECONDS)//设置 读取超时时间
            .t(10, TimeUnit.SECONDS)//设置 写入超时时间
        val tlsFixer = TlsCipherSuiteFixer.getInstance()
        // When getInstance returns null, those two settings are left as they are.
        if (tlsFixer != null) {
            // socket factory and hostname verifier
            builder.r(tlsFixer.getSslSocketFactory()).m(tlsFixer.getHostnameVerifier())
        }
        builder.b()
    }

    override val client: x_2 by lazy {
        val builder = originalClient.s()
            .a(PublicParamsInterceptor())
            .a(DecryptResponseInterceptor())
            .a(ServerTimeInterceptor())
            // one event listener per call
            .j { NetworkTimingListener() }
        // Passing the builder through RetrofitUrlManager lets the domains registered in
        // HostManager redirect requests.
        RetrofitUrlManager.getInstance().with(builder).b()
    }

    private val retrofitClient: s_2 by lazy {
        s_2.b_2().f(client).c(globalHost.getHost()).a(a_2.f()).d()
    }

    /**
     * Declared after retrofitClient, but only read inside its lazy block, which runs after
     * construction, so it is already set.
     */
    private val globalHost = GlobalHost()

    override fun <T> getApi(service: Class<T>): T {
        return retrofitClient.b(service)
    }

}
