/*
 * Feed config for "searchresult_native". It adds one cached cap on the number of ads per list,
 * default 3.
 */
package ads.config

class SearchResultNativeConfig : FeedAdConfig("searchresult_native") {

    @get:JvmName("listMaxLazy") private val listMax by lazy {
        function.getInt(KEY_LIST_MAX, 3)
    }

    fun getListMax(): Int = listMax

    companion object {
        /*
         * 列表广告最大个数
         */
        const val KEY_LIST_MAX = "list_max"
    }
}
