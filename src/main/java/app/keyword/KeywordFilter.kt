package app.keyword

import app.search.KeywordBlacklistSetting

/**
 * Utility class for filtering search keywords based on a blacklist.
 * This object provides functionality to check if a keyword matches any terms
 * in the blacklist.
 */
object KeywordFilter {

    /**
     * Checks if the provided keyword matches any blacklisted terms.
     *
     * The function performs both direct substring matching (case-insensitive) and
     * matching after removing the configured trim strings from the keyword.
     *
     * @param keyword The search keyword to check against the blacklist
     * @return true if the keyword matches any blacklisted term, false otherwise.
     */
    fun isBlacklisted(keyword: String): Boolean {
        val blacklistSetting = KeywordBlacklistSetting()

        for (blackInput in blacklistSetting.blacklist) {
            // Case-insensitive substring match, so a blacklisted term anywhere in the keyword
            // counts.
            if (keyword.contains(blackInput, true)) {
                return true
            }
        }

        // Remove the trim strings from the keyword
        var replaceWithEmptyInput = keyword
        // Each trim string is removed in turn before the second check. Example: blacklist "abc",
        // trim " ", keyword "a b c" becomes "abc" and matches.
        for (input in blacklistSetting.trimArray) {
            replaceWithEmptyInput =
                replaceWithEmptyInput.split(input).joinToString(separator = "") { it }
        }

        // Perform blacklist check again with the trim strings removed
        return blacklistSetting.blacklist.any { blackInput ->
            replaceWithEmptyInput.contains(blackInput, true)
        }
    }
}
