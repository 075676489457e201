/*
 * Base for dialog config sections, which pairs a function key with the shared dialog section key.
 */
package config.dialog

import app.function.SectionFunction

open class ConfigSection(functionKey: String) :
    SectionFunction(ConfigDialogKeys.sectionKey, functionKey) {

    private val key = functionKey

    override val functionKey: String
        get() = key
}
