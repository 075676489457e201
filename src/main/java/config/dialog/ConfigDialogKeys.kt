/*
 * Holds the section key that dialog config sections are read under.
 */
package config.dialog

object ConfigDialogKeys {
    const val SECTION_KEY = "config_dialog"

    val sectionKey: String
        get() = SECTION_KEY
}
