package app.ext

import androidx.core.text.BidiFormatter

/**
 * A null receiver gives null without calling BidiFormatter.
 */
fun String?.lookupOrNull(): String? {
    return this?.let { BidiFormatter.getInstance().unicodeWrap(it) }
}
