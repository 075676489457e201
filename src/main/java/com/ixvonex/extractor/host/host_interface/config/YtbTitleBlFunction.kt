/*
 * Reads title blacklist words from remote config and reports whether a title contains any of them
 * as a whole word, ignoring case.
 */
package com.ixvonex.extractor.host.host_interface.config

import remoteconfig.ConfigSource
import java.util.Locale

/**
 * @ClassName YtbTitleBlFunction
 */
class YtbTitleBlFunction : YtbBlacklistSection(functionName), IBlacklistFilter
{

    companion object {
        const val functionName = "title"

        /**
         * Each word is escaped, uppercased and must have a non-letter on both sides. Padding the
         * title with spaces lets words at its ends match, so CAT matches Cat video but not
         * Concatenate.
         */
        fun existBlacklist(title: String): Boolean {
            return YtbTitleBlFunction()
                .blacklist
                .any {
                    // 屏蔽词添加标点符号分隔
                    Regex("[^a-zA-Z]${Regex.escape(it.uppercase(Locale.ROOT))}[^a-zA-Z]")
                        .containsMatchIn(" ${title.uppercase(Locale.ROOT)} ")
                }
        }

        fun notExistBlacklist(title: String) =
            existBlacklist(title).not()
    }

    override val blacklist: Array<out String> by lazy {
        function.getObject("blacklist", Array<String>::class.java)
            ?: emptyArray()
    }
}
