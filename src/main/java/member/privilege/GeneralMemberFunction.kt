/*
 * Works out which remote-config row of daily allowances applies to this install, and how many uses
 * of each allowance are left today. The row comes from the "maxCounts" array, which is sorted by
 * descending new_user threshold. The first row the install age qualifies for is kept. Limits and
 * installDays are lazy, so each is computed once per instance and does not change while that
 * instance is alive. Remaining counts are read fresh on every call, from per-key day counters.
 */
package member.privilege

import com.ixvonex.activation_interface.ISPActivationDataReader
import member.quota.DailyCounter
import remoteconfig.ConfigSource

/**
 * general member
 */
class GeneralMemberFunction : MemberFunction("general_member") {
    companion object {
    }

    // number of days since the app was first installed
    private val installDays: Long by lazy(InstallDaysProvider)

    // the entry with the highest new_user threshold the install age has reached, or one without threshold
    private val privilegeMaxCount: PrivilegeMaxCount? by lazy {
        // The sort puts the highest threshold first, so the first match is the largest one
        // reached; with thresholds 0, 3 and 7 and installDays 5, the order is 7, 3, 0 and the row
        // for 3 is chosen. A missing array or no match leaves this null.
        function.getObject("maxCounts", Array<PrivilegeMaxCount>::class.java)
            ?.sortedWith(MaxCountComparator())
            ?.firstOrNull { installDays >= it.newUser || it.newUser == 0 }
    }

    /**
     * With no applicable row, HD gets no daily uses, while the other three fall back to 5.
     */
    val hdMaxCount: Int by lazy {
        privilegeMaxCount?.hdPrivilegeMaxCount ?: 0
    }


    val downloadMaxCount: Int by lazy {
        privilegeMaxCount?.downloadPrivilegeMaxCount ?: 5
    }


    val backgroundMaxCount: Int by lazy {
        privilegeMaxCount?.backgroundPrivilegeMaxCount ?: 5
    }

    val popupMaxCount: Int by lazy {
        privilegeMaxCount?.popupPrivilegeMaxCount ?: 5
    }

    // Daily allowances and what is left of them today (the quotas count uses under these keys)
    fun hdLimit() = hdMaxCount
    fun downloadLimit() = downloadMaxCount
    fun backgroundLimit() = backgroundMaxCount
    fun popupLimit() = popupMaxCount
    fun hdRemaining() = remaining("hd", hdMaxCount)
    fun downloadRemaining() = remaining("download", downloadMaxCount)
    fun backgroundRemaining() = remaining("background", backgroundMaxCount)
    fun popupRemaining() = remaining("popup", popupMaxCount)

    /**
     * A stored count only counts against today when the counter's stored date equals the current
     * date part of getNowPair(); otherwise the whole allowance is free again. Over-use is clamped,
     * so max 5 with 7 used gives 0, not -2.
     */
    private fun remaining(key: String, max: Int): Int {
        val counter = DailyCounter(key) { max }
        val usedToday = if (counter.getNowPair().first == counter.getStoredDate()) counter.getCount() else 0
        return (max - usedToday).coerceAtLeast(0)
    }

    private object InstallDaysProvider : Function0<Long> {
        override fun invoke(): Long {
            val time = ISPActivationDataReader.instance.onceInstallTime
            // Integer division truncates to whole days, so an install 36 hours old gives 1.
            return (System.currentTimeMillis() - time) / (1000 * 60 * 60 * 24)
        }
    }

    private class MaxCountComparator : Comparator<PrivilegeMaxCount> {
        override fun compare(o1: PrivilegeMaxCount, o2: PrivilegeMaxCount): Int {
            // The arguments are swapped, so rows sort by new_user in descending order.
            return compareValues(o2.newUser, o1.newUser)
        }
    }
}
