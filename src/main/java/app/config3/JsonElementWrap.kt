package app.config3

import com.google.gson.JsonElement

/**
 * Wrapper for a json element.
 * @param value The value of the json element.
 */
data class JsonElementWrap(
    val value: JsonElement? = null
)
