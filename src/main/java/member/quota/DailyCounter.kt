/*
 * Counts uses of one feature per calendar day in MembershipStore, under four keys built from a
 * prefix: stored year, month, day and count. isWithinLimit compares today's yyyyMMdd number with
 * the stored date and the count with a maximum read from the shared member function. increment
 * either adds one to today's count or writes today's date and restarts at one.
 */
package member.quota

import java.util.Calendar
import membership.MembershipStore
import member.privilege.GeneralMemberFunction

class DailyCounter(kvKey: String, private val functionGet: (GeneralMemberFunction) -> Int) {
    private val yearKey = kvKey + "_kv_last_year"
    private val monthKey = kvKey + "_kv_last_month"
    private val dayKey = kvKey + "_kv_last_day"
    private val countKey = kvKey + "_kv_count"

    /**
     * True when the maximum is positive and either the stored date is before today or today's
     * count is below it; for example, with a maximum of 3 and a count of 3 on the same date it
     * gives false, and a stored date later than today also gives false.
     */
    fun isWithinLimit(): Boolean {
        val (nowKey, _) = getNowPair()
        val storeKey = getStoredDate()
        val function = FunctionHolder.function
        return functionGet(function) > 0 && (nowKey > storeKey || (nowKey == storeKey && getCount() < functionGet(function)))
    }

    /**
     * Returns the store's write result; any date change, including a clock set back, rewrites the
     * stored date and resets the count to 1.
     */
    fun increment(): Boolean {
        val (nowKey, nowDate) = getNowPair()
        val storeKey = getStoredDate()
        val result: Boolean
        if (nowKey == storeKey) {
            result = setCount(getCount() + 1)
        } else {
            setYear(nowDate.first)
            setMonth(nowDate.second)
            setDay(nowDate.third)
            result = setCount(1)
        }
        return result
    }

    // Dates are compared as yyyyMMdd integers
    fun getStoredDate() = getStoredYear() * 10000 + getStoredMonth() * 100 + getStoredDay()
    fun getNowPair(): Pair<Int, Triple<Int, Int, Int>> {
        val year = getYear()
        val month = getMonth()
        val day = getDay()
        return year * 10000 + month * 100 + day to Triple(year, month, day)
    }

    fun getYear() = Calendar.getInstance()[Calendar.YEAR]
    /**
     * Calendar months start at 0, so adding 1 gives 1 to 12.
     */
    fun getMonth() = Calendar.getInstance()[Calendar.MONTH] + 1
    fun getDay() = Calendar.getInstance()[Calendar.DAY_OF_MONTH]

    fun getStoredYear() = MembershipStore.getIntValue(yearKey)
    fun getStoredMonth() = MembershipStore.getIntValue(monthKey)
    fun getStoredDay() = MembershipStore.getIntValue(dayKey)

    fun setYear(year: Int) = MembershipStore.putIntValue(yearKey, year)
    fun setMonth(month: Int) = MembershipStore.putIntValue(monthKey, month)
    fun setDay(day: Int) = MembershipStore.putIntValue(dayKey, day)

    fun getCount() = MembershipStore.getIntValue(countKey)
    fun setCount(count: Int) = MembershipStore.putIntValue(countKey, count)
}
