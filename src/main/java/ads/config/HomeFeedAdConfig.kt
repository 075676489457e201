/*
 * Feed config for the "ad_home_feed" function. It adds one cached boolean, default false, that
 * selects the search-result ad style.
 */
package ads.config

class HomeFeedAdConfig : FeedAdConfig("ad_home_feed") {

    private val styleUseSearch by lazy {
        function.getBoolean(KEY_STYLE_USE_SEARCH, false)
    }

    fun isStyleUseSearch(): Boolean = styleUseSearch

    companion object {
        /**
         * 广告样式使用search结果页的样式
         */
        const val KEY_STYLE_USE_SEARCH = "ad_style_use_search"
    }
}
