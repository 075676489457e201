/*
 * Supplies one lazily created default member function that all daily counters read.
 */
package member.quota

import member.privilege.GeneralMemberFunction

object FunctionHolder {
    private val defaultFunction by lazy {
        GeneralMemberFunction()
    }

    val function: GeneralMemberFunction get() = defaultFunction
}
