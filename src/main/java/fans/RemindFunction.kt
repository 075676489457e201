/*
 * Reads the reminder day list once, lazily, defaulting to 7 and 14.
 */
package fans

class RemindFunction : FansFunction("remind") {
    // remind_days 配置，默认 7 和 14 天
    fun getRemindDays(): Array<Int> = remindDaysLazy.value
    private val remindDaysLazy = lazy {
        function.getObject("remind_days", Array<Int>::class.java) ?: arrayOf(7, 14)
    }

    companion object
}
