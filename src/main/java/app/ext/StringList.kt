/*
 * Parses and builds separator-delimited strings of items and key-value pairs: toListPair splits
 * text into pairs, while joinToString and joinPairs do the reverse, with joinPairs rendering each
 * pair through Pair.toString(separator).
 */
package app.ext

import android.text.TextUtils

/**
 *
 * @value pairSeparator, listSeparator
 *
 *  value = "key1:v1;key2:v2"
 *  toListPair(":", ";")
 *  List<Pair> [(key1,v1),(key2, v2)]
 *
 */
fun String.toListPair(pairSeparator: String, listSeparator: String): MutableList<Pair<String, String>> {
    val array = split(listSeparator)
    return array
        .filter { !TextUtils.isEmpty(it) }
        .map {
            // Uses the last pairSeparator, so "a:b:c" with ":" gives key "a:b" and value "c". Each
            // non-empty entry must contain the separator, or substring fails on index -1.
            val index = it.lastIndexOf(pairSeparator)
            val key = it.substring(0, index)
            val value = it.substring(index+1)
            Pair(key, value)
        }
        .toMutableList()
}

fun List<String>.joinToString(listSeparator: String): String {
    if(this.isEmpty()) return ""

    val buffer = StringBuffer()
    for (item in this) {
        buffer.append(item)
        buffer.append(listSeparator)
    }
    // Drops the trailing separator added after the final item, so ["a","b"] with "," becomes
    // "a,b," and then "a,b".
    return buffer.substring(0, buffer.length - listSeparator.length)
}

fun List<Pair<*, *>>.joinPairs(pairSeparator: String, listSeparator: String): String {
    if(this.isEmpty()) return ""

    val buffer = StringBuffer()
    for(item in this) {
        buffer.append(item.toString(pairSeparator))
        buffer.append(listSeparator)
    }
    return buffer.substring(0, buffer.length - listSeparator.length)
}

fun Pair<*, *>.toString(separator: String): String {
    return "${this.first}$separator${this.second}"
}
