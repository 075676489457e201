/*
 * Null-tolerant readers over Gson and org.json objects: each getter returns a default instead of
 * throwing when the object is null, the member is missing or it has the wrong JSON type. The
 * numeric getters also accept numbers sent as strings. The plain functions at the end forward to
 * the extensions for callers that pass the object as an argument.
 */
@file:JvmName("JsonParserExpandKt")

package com.ixvonex.extractor.host.host_interface.util

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

import org.json.JSONArray
import org.json.JSONObject

fun JsonObject?.isNullOrEmpty(): Boolean {
    return this == null || this.size() == 0
}

fun JSONObject?.isNullOrEmpty(): Boolean {
    return this == null || this.length() == 0
}

fun JsonObject.isEmpty() = size() == 0

fun JSONObject.isEmpty() = length() == 0

fun JsonArray.isEmpty() = size() == 0

fun JSONArray.isEmpty() = length() == 0

fun JsonObject.isNotEmpty() = size() != 0

fun JSONObject.isNotEmpty() = length() != 0

fun JsonArray.isNotEmpty() = size() != 0

fun JSONArray.isNotEmpty() = length() != 0

/**
 * Only a primitive is read, so a number comes back as its text, while arrays, objects and JSON
 * null give def.
 */
fun JsonObject?.getString(memberName: String?, def: String = ""): String {
    if (this == null) return def
    var value = def
    val element = get(memberName)
    if (element != null && element.isJsonPrimitive) {
        value = element.asString
    }
    return value
}

/**
 * Gson turns a string primitive into a boolean by parsing it, so "TRUE" gives true, and "yes"
 * gives false rather than def.
 */
fun JsonObject?.getBoolean(memberName: String?, def: Boolean = false): Boolean {
    if (this == null) return def
    var value = def
    val element = get(memberName)
    if (element != null && element.isJsonPrimitive) {
        value = element.asBoolean
    }
    return value
}

fun JsonObject?.getInt(memberName: String?, def: Int = 0): Int {
    if (this == null) return def
    var value = def
    val element = get(memberName)
    if (element != null && element is JsonPrimitive) {
        // Strings are parsed as a fallback: "42" gives 42, while "4.2", "abc" or a boolean
        // primitive (text "true") give def.
        value = if (element.isNumber) {
            element.asInt
        } else {
            element.asString.toIntOrNull() ?: def
        }
    }
    return value
}

fun JsonObject?.getLong(memberName: String?, def: Long = 0L): Long {
    if (this == null) return def
    var value = def
    val element = get(memberName)
    if (element != null && element is JsonPrimitive) {
        // Uses the same fallback as getInt, so "9000000000" stored as a string still yields a
        // Long.
        value = if (element.isNumber) {
            element.asLong
        } else {
            element.asString.toLongOrNull() ?: def
        }
    }
    return value
}

fun JsonObject?.getJsonArray(memberName: String?): JsonArray? {
    if (this == null) return null
    var value: JsonArray? = null
    val element = get(memberName)
    // Returns null rather than throwing when the member is absent or not an array.
    if (element != null && element.isJsonArray) {
        element.asJsonArray?.let {
            value = it
        }
    }
    return value
}

fun JsonObject?.getJsonObject(memberName: String?): JsonObject? {
    if (this == null) return null
    var value: JsonObject? = null
    val element = get(memberName)
    if (element != null && element.isJsonObject) {
        element.asJsonObject?.let {
            value = it
        }
    }
    return value
}

fun JsonObject?.getCode(): Int {
    // Sentinel code for a missing object
    if (this == null) return 4040404
    // A present object without a numeric code yields 0 from getInt, so only a null object gives
    // the sentinel.
    return getInt("code")
}

fun JsonObject?.getData(): JsonObject? {
    return getJsonObject("data")
}

fun JSONObject?.optBooleanValue(name: String, def: Boolean = false): Boolean {
    var value = def
    // An empty object skips the lookup; otherwise org.json's optBoolean also accepts the strings
    // "true" and "false".
    if (!isNullOrEmpty()) {
        value = this!!.optBoolean(name, def)
    }
    return value
}

fun JSONObject?.optStringValue(name: String, def: String = ""): String {
    var value = def
    if (!isNullOrEmpty()) {
        value = this!!.optString(name, def)
    }
    return value
}

// The parsers also call these readers in the plain form getString(obj, "key"); they do what the
// extensions above do.
@JvmName("getStringOf")
fun getString(obj: JsonObject?, memberName: String?, def: String = ""): String = obj.getString(memberName, def)

@JvmName("getBooleanOf")
fun getBoolean(obj: JsonObject?, memberName: String?, def: Boolean = false): Boolean = obj.getBoolean(memberName, def)

@JvmName("getIntOf")
fun getInt(obj: JsonObject?, memberName: String?, def: Int = 0): Int = obj.getInt(memberName, def)

@JvmName("getLongOf")
fun getLong(obj: JsonObject?, memberName: String?, def: Long = 0L): Long = obj.getLong(memberName, def)

@JvmName("getJsonArrayOf")
fun getJsonArray(obj: JsonObject?, memberName: String?): JsonArray? = obj.getJsonArray(memberName)

@JvmName("getJsonObjectOf")
fun getJsonObject(obj: JsonObject?, memberName: String?): JsonObject? = obj.getJsonObject(memberName)

@JvmName("getCodeOf")
fun getCode(obj: JsonObject?): Int = obj.getCode()

@JvmName("getDataOf")
fun getData(obj: JsonObject?): JsonObject? = obj.getData()
