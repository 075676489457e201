/*
 * Reads the club settings of the fans section; each value is looked up once on first access and
 * then cached by its lazy.
 */
package fans

class ClubFunction : FansFunction("club") {
    // 粉丝Club的开关
    fun getSwitch(): Boolean = switchLazy.value
    private val switchLazy = lazy { function.getBoolean("switch", true) }

    // new_user 配置，默认值 1
    fun getNewUser(): Int = newUserLazy.value
    private val newUserLazy = lazy { function.getInt("new_user", 1) }

    fun getSortAndFilter(): Array<String> = sortAndFilterLazy.value
    private val sortAndFilterLazy = lazy {
        // When getObject returns null, these four default keys are used.
        function.getObject("sort_and_filter", Array<String>::class.java) ?: arrayOf(
            "input_code",
            "invite",
            "sign_in",
            "check_in"
        )
    }

    companion object
}
