/*
 * Parses a string into a Gson JsonObject, or returns null when parsing throws.
 */
package app.json

import com.google.gson.Gson
import com.google.gson.JsonObject

private val gson = Gson()

fun String.toJsonObject(): JsonObject? {
  return try {
    gson.fromJson(this, JsonObject::class.java)
  } catch (e: Exception) {
    null
  }
}
