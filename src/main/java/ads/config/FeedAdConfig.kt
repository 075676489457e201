/*
 * Base for feed-style ad placements, bound to a function key given by each subclass. It adds
 * insert positions, a list interval, a holder index and tab limits to RemoteAdConfig, each read
 * once and cached. Array settings are fetched through getObject as arrays, and a null result
 * becomes an empty array, so callers never get null. The switch is read again here with 1 as the
 * default, and this overrides the base isEnabled.
 */
package ads.config

open class FeedAdConfig(functionKey: String) : RemoteAdConfig(functionKey) {

    /**
     * Reads the same "ad_switch" key as the base class, but passes 1 as the default argument.
     */
    private val switchEnabled: Boolean by lazy {
        return@lazy function.getInt(KEY_SWITCH, 1) == 1
    }

    @get:JvmName("feedFixationLazy") private val feedFixation by lazy {
        // The getter returns this same cached array on every call, so a caller that writes into it
        // changes what later callers see.
        function.getObject(KEY_FEED_FIXATION, Array<Int>::class.java)
                ?: arrayOf()
    }

    @get:JvmName("feedListIntervalLazy") private val feedListInterval by lazy {
        function.getInt(KEY_FEED_LIST_INTERVAL, 8)
    }

    @get:JvmName("allowHolderIndexLazy") private val allowHolderIndex by lazy {
        function.getInt(KEY_ALLOW_HOLDER_INDEX, 1)
    }

    @get:JvmName("tabNameLimitLazy") private val tabNameLimit by lazy {
        function.getObject(KEY_TAB_NAME_LIMIT, Array<String>::class.java)
                ?: arrayOf()
    }

    @get:JvmName("tabPositionLimitLazy") private val tabPositionLimit by lazy {
        function.getObject(KEY_TAB_POSITION_LIMIT, Array<Int>::class.java)
                ?: arrayOf()
    }

    override fun isEnabled(): Boolean {
        return switchEnabled
    }

    fun getFeedFixation(): Array<Int> {
        return feedFixation
    }

    fun getFeedListInterval(): Int {
        return feedListInterval
    }

    fun getAllowHolderIndex(): Int {
        return allowHolderIndex
    }

    fun getTabNameLimit(): Array<String> {
        return tabNameLimit
    }

    fun getTabPositionLimit(): Array<Int> {
        return tabPositionLimit
    }

    companion object {
        /* Feed流广告插入位置
         * 类型: JSON Array
         */
        const val KEY_FEED_FIXATION = "feed_fixation"

        /*
         * Feed流广告位置间隔
         * 类型: int
         */
        const val KEY_FEED_LIST_INTERVAL = "feed_list_interval"

        /*
         * feed 流广告可插入holder index 下标
         */
        const val KEY_ALLOW_HOLDER_INDEX = "allow_holder_index"

        /*
         * Tab 名称限制
         */
        const val KEY_TAB_NAME_LIMIT = "tab_name_limit"

        /*
         * Tab 位置限制
         */
        const val KEY_TAB_POSITION_LIMIT = "tab_position_limit"
    }
}
