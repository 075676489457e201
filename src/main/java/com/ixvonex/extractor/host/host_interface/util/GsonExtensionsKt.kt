/*
 * Copies a string list into a new Gson JsonArray, keeping its order.
 */
@file:JvmName("GsonExtensionsKt")

package com.ixvonex.extractor.host.host_interface.util

import com.google.gson.JsonArray

fun List<String>.asJsonArray(): JsonArray {
    val arr = JsonArray(size)
    forEach {
        arr.add(it)
    }
    return arr
}
