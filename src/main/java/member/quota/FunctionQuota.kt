/*
 * Base for per-feature daily quotas: subclasses supply a store key and maximum, and one shared
 * counter decides grants and records uses.
 */
package member.quota

import app.fans.privilege.PrivilegeEntry
import member.privilege.GeneralMemberFunction

abstract class FunctionQuota : PrivilegeEntry {
    abstract fun getTypeName(): String
    abstract fun functionGetMaxCount(function: GeneralMemberFunction): Int
    /**
     * Lazy, so the subclass's key field is set before getTypeName is read.
     */
    private val counterLazy = lazy {
        DailyCounter(
            getTypeName(),
            ::functionGetMaxCount
        )
    }
    fun getCounter(): DailyCounter = counterLazy.value
    override fun isGranted(): Boolean = getCounter().isWithinLimit()

    // Counts one use when the privilege is granted
    override fun isEnabled(): Boolean = isGranted() && getCounter().increment()
}
