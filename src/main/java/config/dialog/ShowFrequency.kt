/*
 * How often a dialog shows; fromName matches ignoring case and returns null otherwise.
 */
package config.dialog

enum class ShowFrequency {
    Only,
    Every,
    Interval,
    ;

    companion object {
        fun fromName(name: String?): ShowFrequency? {
            return values().find { it.name.equals(name, ignoreCase = true) }
        }
    }
}
