/*
 * Exposes two string arrays from the keyword_blacklist search section, trim symbols and a
 * blacklist. Each array is read once, on first access, and falls back to the matching companion
 * default when nothing is stored.
 */
package app.search

class KeywordBlacklistSetting : SearchSettingBase("keyword_blacklist") {

    /**
     * Because lazy caches the first result, this instance does not see a trim_array stored after
     * its first read.
     */
    private val trimArrayLazy: Lazy<Array<String>> = lazy {
        function.getObject<Array<String>>("trim_array", Array<String>::class.java) ?: defaultTrimSymbols
    }

    private val blacklistLazy: Lazy<Array<String>> = lazy {
        function.getObject<Array<String>>("black_list", Array<String>::class.java) ?: defaultBlacklist
    }

    val trimArray by trimArrayLazy

    val blacklist by blacklistLazy

    companion object {
        val defaultBlacklist = arrayOf("毛", "习", "主席", "领导")

        /**
         * Holds both ASCII and full-width forms of several marks, such as ! and ！, and , and ，.
         */
        val defaultTrimSymbols = arrayOf(
            " ",
            "_",
            "|",
            "/",
            "\\",
            "-",
            "+",
            "#",
            "$",
            "%",
            "*",
            "@",
            "！",
            "!",
            "~",
            "`",
            "·",
            "。",
            "，",
            ",",
            ".",
            "?",
            "？",
            "^",
            "(",
            ")",
            "<",
            ">",
            "《",
            "》"
        )
    }
}
