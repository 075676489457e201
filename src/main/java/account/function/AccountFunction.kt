/*
 * Base class for the account settings entries: it passes the fixed "account" section name and the
 * subclass's key to SectionFunction.
 */
package account.function

import app.function.SectionFunction

open class AccountFunction(override val functionKey: String):SectionFunction(FUNCTION_SECTION,functionKey) {
    companion object{
        const val FUNCTION_SECTION = "account"
    }
}
