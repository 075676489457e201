/*
 * Parses JSON text into a Gson array or object. Null or empty text, or text lacking both the
 * expected opening and closing bracket, gives null, while malformed text makes Gson throw.
 */
package com.ixvonex.extractor.host.host_interface.util

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

object JsonParserUtil {
    fun asJsonArray(json: String?): JsonArray? {
        if (json.isNullOrEmpty() || (!json.startsWith("[") && !json.endsWith("]"))) {
            return null
        }
        return JsonParser().parse(json).asJsonArray
    }

    fun asJsonObject(json: String?): JsonObject? {
        if (json.isNullOrEmpty() || (!json.startsWith("{") && !json.endsWith("}"))) {
            return null
        }
        return JsonParser().parse(json).asJsonObject
    }
}
