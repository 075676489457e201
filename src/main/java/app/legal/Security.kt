/*
 * Base class that puts subclasses in the security section under their function name.
 */
package app.legal

import app.function.SectionFunction

open class Security(funName: String) : SectionFunction("security", funName) {
    companion object
}
