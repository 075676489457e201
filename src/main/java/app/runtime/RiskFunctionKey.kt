/*
 * Binds a given function key to the fixed "risk" section.
 */
package app.runtime

import app.function.SectionFunction

open class RiskFunctionKey(override val functionKey: String) : SectionFunction("risk", functionKey) {

    companion object
}
