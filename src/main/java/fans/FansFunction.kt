package fans

import app.function.SectionFunction

/**
 * Every subclass shares the "fans" section, and functionKey picks its entry.
 */
open class FansFunction(private val functionKey: String) : SectionFunction("fans", functionKey) {

    override fun getFunctionKey(): String = functionKey

    companion object
}
