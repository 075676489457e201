/*
 * Settings for the "searchhistory_native" function: whether ads show on hidden views, whether FB
 * ads respond only to button clicks, and the platforms and sub-platforms that get style B. Each
 * value is read once and cached.
 */
package ads.config

class SearchHistoryNativeConfig : RemoteAdConfig("searchhistory_native") {

    private val showAdOnHiddenView by lazy {
        function.getBoolean(KEY_SHOW_AD_ON_HIDDEN_VIEW, false)
    }

    private val fbOnlyButtonClick by lazy {
        function.getBoolean(KEY_FB_ONLY_BUTTON_CLICK, true)
    }

    @get:JvmName("showStyleBPlatformLazy") private val showStyleBPlatform by lazy {
        // A null result becomes an empty array, so callers can iterate without a null check. The
        // same array is returned on every call.
        function.getObject(KEY_SHOW_STYLE_B_PLATFORM, Array<String>::class.java)
                ?: emptyArray()
    }

    /**
     * Read separately from the platform list, so either list can be empty without affecting the
     * other.
     */
    @get:JvmName("showStyleBSubPlatformLazy") private val showStyleBSubPlatform by lazy {
        function.getObject(KEY_SHOW_STYLE_B_SUB_PLATFORM, Array<String>::class.java)
                ?: emptyArray()
    }

    fun isFbOnlyButtonClick(): Boolean = fbOnlyButtonClick

    fun isShowAdOnHiddenView(): Boolean {
        return showAdOnHiddenView
    }

    fun getShowStyleBPlatform(): Array<String> = showStyleBPlatform

    fun getShowStyleBSubPlatform(): Array<String> = showStyleBSubPlatform

    companion object {
        /**
         * 是否在隐藏的 view 上展示广告
         * 默认不展示
         */
        private const val KEY_SHOW_AD_ON_HIDDEN_VIEW = "show_ad_on_hidden_view"

        /**
         * FB广告只响应按钮点击
         * 默认开启
         */
        private const val KEY_FB_ONLY_BUTTON_CLICK = "fb_only_button_click"

        /**
         * 展示 B 样式的广告平台
         */
        private const val KEY_SHOW_STYLE_B_PLATFORM = "show_style_b_platform"

        /**
         * 展示 B 样式的广告子平台
         */
        private const val KEY_SHOW_STYLE_B_SUB_PLATFORM = "show_style_b_sub_platform"
    }
}
