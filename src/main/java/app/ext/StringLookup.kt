package app.ext

import ad.Ad

/**
 * A null receiver gives null without calling Ad.getInstance().
 */
fun String?.lookupOrNull(): String? {
    return this?.let { Ad.getInstance().lookup(it) }
}
