// Stand-in for the hot-fix plug-in (the dex shipped as ht_resource/hf_<version>.jar), which is not
// in the repo and talks to YouTube's servers. The host loads this class through JarLoadManager the
// same way; the YouTube side is replaced by StubYtbServer, which serves a small catalogue.
package com.ixvonex.extractor.dex

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.ixvonex.extractor.base.ytb.analysis.ISignManager
import com.ixvonex.extractor.base.ytb.analysis.IVideoAnalyzer
import com.ixvonex.extractor.base.ytb.deximpl.IHotFixBase
import com.ixvonex.extractor.base.ytb.deximpl.IHotFixProxyInterface
import com.ixvonex.extractor.base.ytb.hostimpl.IHotFixConfigCenter
import com.ixvonex.extractor.base.ytb.hostimpl.IHotFixGetter
import com.ixvonex.extractor.base.ytb.hostimpl.IHotFixHttpRequest
import com.ixvonex.extractor.base.ytb.hostimpl.IHotFixLog
import com.ixvonex.extractor.base.ytb.login.ILoginCookie
import com.ixvonex.extractor.base.ytb.parser.IHotFixYtbParser
import java.lang.reflect.Proxy

object HotFixConstance {
    @JvmField
    val JAR_VERSION = 10501002
}

class HotFixProxyClient : IHotFixProxyInterface {

    private val loginCookie = object : ILoginCookie {
        override var loginCookieProvider: () -> String = { "" }
        override var loginCookieAssert: ((String) -> Boolean)? = { it.isNotEmpty() }
        override var loginCookieChange: (() -> Unit)? = {}
    }

    private val signManager = object : ISignManager {
        override fun markIsValid(signSts: String, signFunCode: String) {}
    }

    override fun setup() {}

    override fun teardown() {}

    override fun getLoginCookieHandle(): ILoginCookie = loginCookie

    override fun createInterface(mId: Int): IHotFixBase? = when (mId) {
        0x102 -> proxy(IHotFixYtbParser::class.java) { name, args ->
            if (name == "requestData") server.requestData(args[0] as JsonObject) else null
        }
        0x109 -> proxy(IVideoAnalyzer::class.java) { name, args ->
            when (name) {
                "callJsService" -> server.callJsService(args[0] as String, args[1] as JsonElement)
                "setBaseUrlOfJsServiceManifest" -> true
                else -> null
            }
        }
        0x107 -> signManager
        0x1010 -> loginCookie
        else -> null
    }

    override fun setConfigCenter(mConfigCenter: IHotFixConfigCenter?) {}

    override fun setLog(mLog: IHotFixLog?) {}

    override fun setGetter(getter: IHotFixGetter?) {}

    override fun setHttp(mHttpRequest: IHotFixHttpRequest?) {}

    /** Suspend members answer at once, so the proxy returns their value directly; the deprecated typed calls are not served. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> proxy(type: Class<T>, body: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, m, args ->
            when (m.name) {
                "toString" -> "stub ${type.simpleName}"
                "hashCode" -> System.identityHashCode(self)
                "equals" -> self === args?.get(0)
                else -> body(m.name, args ?: emptyArray()) ?: throw UnsupportedOperationException(m.name)
            }
        } as T

    private val server get() = StubYtbServer.also { it.signedIn = { loginCookie.loginCookieProvider().isNotEmpty() } }
}
