/*
 * Compiles one shared pattern once and returns its first match in a given string, or null.
 */
package text.regex

import java.util.regex.Pattern

class PatternHolder {

    companion object {
        val pattern: Pattern = Pattern.compile(PatternStrings.MATCH_PATTERN)

        @JvmStatic
        fun findFirst(source: String?): String? {
            // Null or empty input skips matching.
            if (source.isNullOrEmpty()) return null
            val matcher = pattern.matcher(source)
            return if (matcher.find()) matcher.group() else null
        }
    }
}
