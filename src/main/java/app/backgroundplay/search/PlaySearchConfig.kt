/*
 * Reads the search and result-display durations from IBackgroundPlayInfo lazily, once per
 * instance, and maps a media name's numeric code to a file extension and to a code between 5 and
 * 99.
 */
package app.backgroundplay.search

import com.ixvonex.module.play_background_interface.IBackgroundPlayInfo

class PlaySearchConfig {
    /**
     * 查询时间
     */
    val searchDurationLazy = lazy {
        IBackgroundPlayInfo.getInstance().searchDuration()
    }

    /**
     * 展示结果时间
     */
    val resultsDisplayDurationLazy = lazy {
        IBackgroundPlayInfo.getInstance().resultsDisplayDuration()
    }

    /**
     * 后缀名。由 mediaName -> code -> 后缀名
     */
    private val mediaExtensions = listOf("mp4", "webm", "mpeg", "opus", "ogg")

    /**
     * 媒体名称 -> code -> 后缀名
     */
    fun getMediaExtension(mediaName: String): String {
        val mediaCode = IBackgroundPlayInfo.getInstance().getCodeByMediaName(mediaName)
        // For example, code 7 gives 7 % 5 = 2, which is "mpeg", while a negative code gives a
        // negative index and throws.
        return mediaExtensions[mediaCode % mediaExtensions.size]
    }

    /**
     * 由 mediaName -> code 计算，code 非负时结果在 5 到 99 之间
     */
    fun getMediaCode(mediaName: String): Int {
        val mediaCode = IBackgroundPlayInfo.getInstance().getCodeByMediaName(mediaName)
        // For example, code 200 gives 200 % 95 = 10, plus 5 is 15.
        return mediaCode % 95 + 5
    }

    /**
     * The first call triggers the fetch, and later calls return the cached value.
     */
    fun getResultsDisplayDuration() = resultsDisplayDurationLazy.value

    fun getSearchDuration() = searchDurationLazy.value

}
