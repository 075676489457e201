/*
 * Fixes the section to "member" and passes each subclass's key through to SectionFunction.
 */
package member.privilege

import app.function.SectionFunction

/**
 * Section of member
 */
open class MemberFunction(override val functionKey: String) : SectionFunction("member", functionKey) {
    companion object {
    }
}
