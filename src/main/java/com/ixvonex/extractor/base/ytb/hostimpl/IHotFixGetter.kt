/*
 * Declares what hot-fix code obtains from its host through one object: an Android Context,
 * logging, a debug flag, configuration, itag lookup, JS download and execution, and encoding
 * helpers.
 */
package com.ixvonex.extractor.base.ytb.hostimpl

import android.content.Context
import com.ixvonex.extractor.base.ytb.analysis.ITag

/**
 * 用于获取隔离从主项目依赖的对象
 */
interface IHotFixGetter {

    fun getContext(): Context

    fun getTimber(): IHotFixTimber

    fun isEnvDebug(): Boolean

    fun getMainHost(): String

    /**
     * Unlike IHotFixConfigCenter.getConfig, this takes nullable keys and returns a nullable String
     * rather than a JsonElement.
     */
    fun getConfig(sectionKey: String?, functionKey: String?): String?

    fun getItag(itag: String?): ITag?

    suspend fun getJsContent(url: String?): String

    /**
     * Arguments and result are Any?, so their meaning rests on agreement between the caller and
     * the host.
     */
    @Deprecated("create new interface to use")
    fun getExtra(vararg params: Any?): Any?

    @Deprecated("move to dex")
    fun aesDecode(data: String, iKey: String, vKey: String): String?

    @Deprecated("move to dex")
    fun aesEncode(data: String, iKey: String, vKey: String): String?

    fun callJsFunction(str: String?, key: String?): String?

    fun batchCallJsFunction(js: String, keys: List<String>): List<String>

    fun getCCLanguage(): List<String>

    fun getSignInfo(): Map<String, String>

}
