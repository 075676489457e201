/*
 * Converts between a count of seconds and colon-separated text such as 1:02:05. formatDuration
 * splits seconds into days, hours, minutes and seconds and joins them with appendTimeUnit, while
 * parseDuration splits text on the separator pattern and folds the parts back into seconds,
 * returning -1 on bad input.
 */
package extractor.stream

import java.util.regex.Pattern

object DurationFormatter {
    @JvmStatic
    fun getSeparatorPattern(): Pattern {
        // Matches a colon, dot or comma with an optional space on either side, so "1 . 30" splits
        // like "1:30".
        return Pattern.compile(" ?[:.,] ?");
    }

    //格式化当前数据为时间格式 xx:xx:xx
    @JvmStatic
    fun formatDuration(duration: Long): String {
        if (duration <= 0) return ""
        val days = duration / 86400
        val hours = (duration % 86400) / 3600
        val minutes = (duration % 3600) / 60
        val seconds = duration % 60
        val durationString by lazy(LazyThreadSafetyMode.NONE) { StringBuilder(8) }

        if (days > 0) {
            durationString.append(days)
        }
        // The leading unit is not zero-padded; for example 3725 gives "1:02:05" and 65 gives
        // "1:05".
        if (hours > 0 || durationString.isNotEmpty()) {
            appendTimeUnit(durationString, hours)
        }
        appendTimeUnit(durationString, minutes)
        appendTimeUnit(durationString, seconds)
        return durationString.toString()
    }


    @JvmStatic
    fun parseDuration(text: String, separatorPattern: Pattern): Long {
        // Text must start and end with a digit, so an empty string gives -1.
        if (text.isEmpty() || !Character.isDigit(text.first()) || !Character.isDigit(text.last())) {
            return -1L
        }

        // With a limit of 4, any extra separators stay inside the fourth part, which then fails
        // toLongOrNull and gives -1.
        val splitTime = text.split(separatorPattern, limit = 4)


        //第一位代表天，先从前面截取出来
        val days = if (splitTime.size == 4) {
            splitTime[0].toLongOrNull() ?: return -1L
        } else 0L

        //剩余的字符串
        val strings = if (splitTime.size == 4) {
            splitTime.subList(1, splitTime.size)
        } else {
            splitTime
        }

        val times = strings.mapIndexedNotNull { index, s ->
            val time = s.toLongOrNull() ?: -1L
            if (time < 0) return -1L
            //超过60的值只允许出现在三段格式的第一位
            if (time > 60 && !(index == 0 && splitTime.size == 3)) return -1L
            time
        }

        //计算秒
        val seconds = times.fold(0L) { acc, value -> acc * 60 + value }
        //当前秒+当前天换算成秒
        return seconds + days * 24 * 3600
    }


    //时分秒补0 ,并添加分隔符
    fun appendTimeUnit(builder: StringBuilder, num: Long) {
        if (builder.isNotEmpty()) {
            builder.append(':')
            if (num < 10) {
                builder.append('0')
            }
        }
        builder.append(num)
    }

}
