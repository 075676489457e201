/*
 * String helpers for deep links: path extraction, a plain query-parameter lookup, and URL decoding
 * that falls back to the input.
 */
package app.deeplink

import android.net.Uri
import java.net.URLDecoder

fun String.getPathFromDeepLink(): String? {
    return try {
        Uri.parse(this).path
    } catch (e: Exception) {
        null
    }
}

fun String.getSpecificStringParam(key: String): String? {
    val paramIndex: Int = indexOf("?")
    if (paramIndex < 0 || paramIndex == length - 1) {
        return null
    }
    val paramString: String = substring(paramIndex + 1)
    return paramString.split("&").firstNotNullOfOrNull {
        val split = it.split("=")
        if (split.size == 2 && split[0] == key) {
            split[1]
        } else {
            null
        }
    }
}

fun String.toDecode(): String {
    return if (isEmpty()) {
        this
    } else {
        try {
            URLDecoder.decode(this, "UTF-8")
        } catch (ex: Exception) {
            this
        }
    }
}
