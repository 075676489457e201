/*
 * Dialog click action kinds; fromName matches ignoring case and returns null when nothing matches.
 */
package config.dialog

enum class ClickAction {
    DeepLink,
    Url,
    Download,
    ;

    companion object {
        fun fromName(name: String?): ClickAction? {
            return ClickAction.values().find { it.name.equals(name, ignoreCase = true) }
        }
    }
}
