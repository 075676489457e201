/*
 * Null-tolerant helpers that read a reply object's "content" field, as an object or an array, and
 * its paging token at params.nextPage. The extension nextPage and the plain nextPage(obj) would
 * compile to the same static JVM signature, so the plain form is renamed nextPageOf; the plain
 * content(obj) is likewise renamed contentOf.
 */
@file:JvmName("IBusinessYtbPagerDataKt")

package com.ixvonex.extractor.host.host_interface.ytb_data.business_type

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getJsonArray
import com.ixvonex.extractor.host.host_interface.util.getJsonObject
import com.ixvonex.extractor.host.host_interface.util.getString

fun JsonObject?.content(): JsonObject? {
    return getJsonObject("content")
}

fun JsonObject?.contentArray(): JsonArray? {
    return getJsonArray("content")
}

/**
 * A null receiver, missing params or null token gives an empty string, so an empty string means no
 * token.
 */
fun JsonObject?.nextPage(): String {
    return this?.getJsonObject("params")?.getString("nextPage") ?: ""
}

// Plain forms content(obj) / nextPage(obj) used by some parsers.
@JvmName("contentOf")
fun content(obj: JsonObject?): JsonObject? = obj.content()

@JvmName("nextPageOf")
fun nextPage(obj: JsonObject?): String = obj.nextPage()
