/*
 * Debug helper that either points the js service manifest at a new base url through
 * IYtbDataService.analyse or sends one fixed "featured" request. Both branches are suspend calls,
 * and the outcome is only reported to the user in a long toast.
 */
package com.ixvonex.module.settings_impl.debug.network

import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.ixvonex.base_impl.init.BaseApp
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import app.ext.showToast

internal object BaseUrlUpdater {

    // An empty url calls the "featured" js service instead of changing the base url
    suspend fun update(baseUrl: String) {
        val js = IYtbDataService.analyse
        if (baseUrl.isEmpty()) {
            // The request body is a "param" object with all flags false, an English/US locale, an
            // empty tab tag and cookie, and a null extra, plus an empty "ext".
            val obj = JsonObject()
            obj.add("param", JsonObject().apply {
                addProperty("isRequestMore", false)
                addProperty("isMobilePage", false)
                addProperty("isRestrictedMode", false)
                addProperty("language", "en")
                addProperty("country", "US")
                addProperty("tabTag", "")
                addProperty("cookie", "")
                add("extra", JsonNull.INSTANCE)
            })
            obj.addProperty("ext", "")
            val call = js.callJsService("featured", obj)
            showToast("result: $call", 1, BaseApp.context)
        } else {
            val success = js.setBaseUrlOfJsServiceManifest(baseUrl)
            showToast("set base url, success: $success", 1, BaseApp.context)
        }
    }


}
