/*
 * Ties a function key to the "ad" section through SectionFunction's constructor.
 */
package app.ads2

import app.function.SectionFunction

open class AdFunctionKey(override val functionKey: String): SectionFunction("ad", functionKey) {
    companion object
}
