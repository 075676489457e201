/*
 * Names two share destinations by lowercase keys; parse compares a key with toString and returns
 * FACEBOOK for null or unknown keys.
 */
package app.share4

enum class ShareTarget(private val targetApp: String) {

    FACEBOOK("facebook"),
    INSTAGRAM("instagram");

    companion object ShareTargetParser {
        @JvmStatic
        fun parse(stringValue: String?) = values().find { value -> value.toString() == stringValue } ?: FACEBOOK
    }

    override fun toString() = targetApp
}
