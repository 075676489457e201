/*
 * Routes parse logs into files named from a tag and a timestamp taken out of the log text. getFile
 * extracts both values. The memory location then writes into a flat "parse" directory, while the
 * SD card location uses one subdirectory per tag. Either way one old file may be deleted first,
 * and null comes back when a directory cannot be obtained.
 */
package file.log

import app.feedback.FileTimeComparator
import app.feedback.getOrCreateDir
import app.feedback.getOrCreateFile
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Locale
import java.util.regex.Pattern

object ParseLogFileStrategy : FileStrategy {

    @Throws(IOException::class)
    override fun getFile(
        rootPath: String,
        type: FileStrategy.LocationType,
        content: String
    ): File? {
        val extractTag = extractParseTag(content)
        val extractTime = extractParseTime(content)
        return when (type) {
            FileStrategy.LocationType.SDCARD_TYPE -> getSdcardParseFile(rootPath, extractTag, extractTime)
            FileStrategy.LocationType.MEMORY_TYPE -> getMemoryParseFile(rootPath, extractTag, extractTime)
        }
    }

    fun getParseDirectory(rootPath: String): File? {
        return getOrCreateDir(rootPath + File.separator + "parse")
    }

    @Throws(IOException::class)
    fun getMemoryParseFile(rootPath: String, subTag: String, logTime: Long): File? {
        getParseDirectory(rootPath)?.let {
            val files = it.listFiles()
            // Above 50 files, one file (the last after sorting) is removed per call, so the count
            // drops by at most one each time.
            if (files != null && files.size > 50) {
                Arrays.sort(files, FileTimeComparator.instance)
                files.last().delete()
            }
            // Names follow tag-yyyyMMdd-HH:mm:ss.SSS.txt from logTime, so two logs with the same
            // tag and millisecond share one file.
            return getOrCreateFile(
                it.path
                        + File.separator + subTag
                        + "-"
                        + SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS", Locale.US).format(logTime)
                        + ".txt"
            )
        }
        return null
    }

    /**
     * 抽出日志内的 期望特定日志文件名
     */
    fun extractParseTag(content: String): String {
        // Takes the run of non-space characters after "YtbParse->" that is followed by whitespace,
        // so "YtbParse->home Time->5 " yields "home". With no match, or with a token at the very
        // end of the text, the tag is "UNKOWN".
        val pattern = Pattern.compile("(?<=YtbParse->)\\S+(?=\\s)")
        val matcher = pattern.matcher(content)
        return if (matcher.find()) matcher.group() else "UNKOWN"
    }

    fun extractParseTime(content: String): Long {
        val pattern = Pattern.compile("(?<=Time->)\\S+(?=\\s)")
        val matcher = pattern.matcher(content)
        // Uses the same rule after "Time->". A missing token gives 0, but a non-numeric token
        // makes toLong throw NumberFormatException out of getFile.
        return if (matcher.find()) matcher.group().toLong() else 0
    }

    @Throws(IOException::class)
    fun getSdcardParseFile(rootPath: String, subTag: String, logTime: Long): File? {
        getParseDirectory(rootPath)?.let {
            val dir = getOrCreateDir(it.path + File.separator + subTag)
            dir?.let {
                val files = dir.listFiles()
                // Each tag has its own directory; above 5 files, one file is deleted per call.
                if (files != null && files.size > 5) {
                    Arrays.sort(files, FileTimeComparator.instance)
                    files.last().delete()
                }
                return getOrCreateFile(
                    dir.path + File.separator + subTag + "-" +
                            SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS", Locale.US).format(logTime) + ".txt"
                )
            }
        }
        return null
    }


}
