/*
 * Parses an HTTP Content-Range header value into two numbers, from a given string or from a
 * connection's header. parse keeps the raw text for toString and fills the public rangeStart and
 * rangeEnd fields. parseLongOrDefault turns each extracted piece into a Long and falls back to 0
 * on bad text.
 */
package download.range

import android.text.TextUtils
import java.net.HttpURLConnection

internal class ContentRange {
    @JvmField
    var rangeStart: Long = 0
    @JvmField
    var rangeEnd: Long = 0

    private var contentRange: String? = null

    /**
     * Returns false unless "bytes ", a dash and a slash are all present; the fields are then left
     * untouched. Example: "bytes 0-99/500" gives rangeStart 0 and rangeEnd 500, the text after the
     * slash.
     */
    fun parse(contentRange: String): Boolean {
        this.contentRange = contentRange

        var start = contentRange.indexOf("bytes ")
        val dash = contentRange.indexOf("-")
        val slash = contentRange.indexOf("/")

        if (start < 0 || dash < 0 || slash < 0) {
            return false
        }

        start += 6

        val sRangeStart = contentRange.substring(start, dash)
        rangeStart = parseLongOrDefault(sRangeStart, 0)

        val sRangeEnd = contentRange.substring(slash + 1)
        rangeEnd = parseLongOrDefault(sRangeEnd, 0)

        return true
    }

    fun parseFromConnection(con: HttpURLConnection): Boolean {
        val contentRange = con.getHeaderField("Content-Range")

        contentRange?.let {
            return parse(contentRange)
        }

        return false
    }

    /**
     * Strips characters at or below space from both ends by hand, then parses, so "  42 " gives
     * 42. Null, empty, all-blank or non-numeric text returns defaultValue.
     */
    fun parseLongOrDefault(num: String?, defaultValue: Long): Long {
        try {
            if (!TextUtils.isEmpty(num)) {
                // trim string
                var skipBefore = false
                var start = 0
                var end = num!!.length - 1
                while (start <= end) {
                    val isSpace = num[if (skipBefore) end else start] <= ' '
                    if (skipBefore) {
                        if (!isSpace) {
                            break
                        }
                        end--
                    } else {
                        if (!isSpace) {
                            skipBefore = true
                            continue
                        }
                        start++
                    }
                }
                return num.subSequence(start, end + 1).toString().toLong()
            }
        } catch (ignore: NumberFormatException) {
        }

        return defaultValue
    }

    /**
     * Only valid after parse has stored a header; before that the text is null and !! throws.
     */
    override fun toString(): String = contentRange!!
}
