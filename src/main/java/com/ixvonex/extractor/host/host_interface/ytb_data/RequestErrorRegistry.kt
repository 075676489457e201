/*
 * Holds two request-error name constants and a process-wide list of callbacks that each take a
 * JsonObject and a String.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data

import com.google.gson.JsonObject

object RequestErrorRegistry {

    const val RE_CAPTCHA = "recaptcha"
    const val UNAUTHORIZED_ERROR = "unauthorized_error"

    val callbacks = mutableListOf<(JsonObject, String) -> Unit>()

    fun registerCallback(callback: (JsonObject, String) -> Unit) {
        // The double negation returns early when the callback is already in the list, so
        // registering the same callback twice adds it once.
        if (!callbacks.contains(callback).not()) return
        callbacks.add(callback)
    }

    fun unregisterCallback(callback: (JsonObject, String) -> Unit) {
        if (!callbacks.contains(callback)) return
        callbacks.remove(callback)
    }
}
