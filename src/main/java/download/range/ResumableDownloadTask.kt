package download.range

import java.io.File
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/**
 * Written for the build (its callers name it, no file holds it): downloads [url] on its own thread
 * into "<path>.temp", resuming a partial file with a Range request ([ContentRange] reads the
 * answer), and renames it to [path] when complete. A failure reports the HTTP code (-1 for an I/O
 * error).
 */
class ResumableDownloadTask(private val url: String, private val path: String) : Downloader {

    private var callback: DownloadCallback? = null

    override fun setCallback(callback: DownloadCallback) {
        this.callback = callback
    }

    override fun start() {
        thread(name = "ResumableDownloadTask") { run() }
    }

    private fun run() {
        val target = File(path)
        val temp = File("$path.temp")
        var connection: HttpURLConnection? = null
        try {
            target.parentFile?.mkdirs()
            callback?.onDownloadStart(url, path)
            val done = if (temp.exists()) temp.length() else 0L
            connection = (URL(url).openConnection() as HttpURLConnection).apply {
                if (done > 0) setRequestProperty("Range", "bytes=$done-")
            }
            val code = connection.responseCode
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                callback?.onDownloadFailed(url, path, code, connection.responseMessage)
                return
            }
            val range = ContentRange()
            var offset = 0L
            var total = connection.contentLengthLong
            if (code == HttpURLConnection.HTTP_PARTIAL && range.parseFromConnection(connection)) {
                offset = range.rangeStart
                total = range.rangeEnd
            }
            RandomAccessFile(temp, "rw").use { out ->
                out.setLength(offset)
                out.seek(offset)
                var current = offset
                val buffer = ByteArray(8192)
                connection.inputStream.use { input ->
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        out.write(buffer, 0, read)
                        current += read
                        if (total > 0) callback?.onDownloadProgress(url, path, current, total)
                    }
                }
            }
            if (target.exists()) target.delete()
            if (!temp.renameTo(target)) {
                callback?.onDownloadFailed(url, path, -1, "rename failed")
                return
            }
            callback?.onDownloadSuccess(url, path)
        } catch (e: Exception) {
            callback?.onDownloadFailed(url, path, -1, e.message)
        } finally {
            connection?.disconnect()
        }
    }
}
