/*
 * Base for fans config sections; it passes "fans" as the section alongside each subclass key.
 */
package fans

import app.function.SectionFunction

open class FansFunction(override val functionKey: String) : SectionFunction("fans", functionKey) {


    companion object
}
