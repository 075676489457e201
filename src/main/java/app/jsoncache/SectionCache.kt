/*
 * Describes a per-section JSON cache: callers read values by key, replace the section's content
 * through update, and register per-key listeners and whole-section listeners that are told about
 * changes.
 */
package app.jsoncache

import com.google.gson.JsonElement
import com.google.gson.JsonObject

internal interface SectionCache {
    val keys: List<String>

    fun addListener(functionKey: String, call: (value: String, category: String) -> Unit)

    fun removeListener(functionKey: String, call: (value: String, category: String) -> Unit)

    fun clear()

    fun removeUpdateListener(call: () -> Unit)

    fun update(fullUpdate: Boolean, updateSectionCache: JsonObject?)
    fun getValue(key: String): JsonElement?
    fun addUpdateListener(call: () -> Unit)
}
