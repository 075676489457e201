/*
 * Provides host services to the hot-fix extractor: the context, config text from IConfigCenter, JS
 * evaluation through JsFunctionHelper, itag lookup through ITagHelper and the HotFixTimber logger.
 * Several methods return fixed values: null for the AES calls and getExtra, empty collections, an
 * empty JS body, a constant host string and false for debug.
 */
package com.ixvonex.extractor.host.common

import android.content.Context
import android.text.TextUtils
import com.ixvonex.config_interface.IConfigCenter
import com.ixvonex.extractor.base.ytb.analysis.ITag
import com.ixvonex.extractor.base.ytb.hostimpl.IHotFixGetter
import com.ixvonex.extractor.base.ytb.hostimpl.IHotFixTimber

class HotFixGetter(val app: Context) : IHotFixGetter {

    override fun aesDecode(data: String, iKey: String, vKey: String): String? {
        return null
    }

    override fun aesEncode(data: String, iKey: String, vKey: String): String? {
        return null
    }

    override fun callJsFunction(js: String?, key: String?): String? {
        return JsFunctionHelper.callJsFunction(js, key)
    }

    override fun batchCallJsFunction(js: String, keys: List<String>): List<String> {
        return JsFunctionHelper.batchCallJsFunction(js, keys)
    }

    override fun getCCLanguage(): List<String> {
        return arrayListOf()
    }

    /**
     * Both keys must be non-empty. Otherwise this returns null without calling the config center.
     * A found element comes back as its serialized JSON text.
     */
    override fun getConfig(sectionKey: String?, functionKey: String?): String? {
        return if (!sectionKey.isNullOrEmpty() && !functionKey.isNullOrEmpty()) {
            IConfigCenter.getInstance().getJsonElementData(sectionKey, functionKey)?.toString()
        } else {
            null
        }
    }

    override fun getContext(): Context {
        return app
    }

    override fun getExtra(vararg params: Any?): Any? {
        return null
    }

    /**
     * A null or empty itag returns null, so the !! below only ever sees a non-empty string.
     */
    override fun getItag(itag: String?): ITag? {
        return if (TextUtils.isEmpty(itag)) {
            null
        } else {
            ITagHelper.getItag(itag!!)
        }
    }

    override suspend fun getJsContent(url: String?): String = ""

    /**
     * The host is a fixed string ending in a slash and does not depend on configuration.
     */
    override fun getMainHost(): String {
        return "https://api.host.example/"
    }

    override fun getSignInfo(): Map<String, String> {
        return emptyMap()
    }

    override fun getTimber(): IHotFixTimber = HotFixTimber

    override fun isEnvDebug(): Boolean {
        return false
    }
}
