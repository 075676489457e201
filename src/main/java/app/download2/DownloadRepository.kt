/*
 * Downloads the file for a SilentTask as a cold Flow of TaskState events, which runs each time it
 * is collected. A copy already at the hash path is reused only when its MD5 matches the server's
 * Content-MD5 from a HEAD request. Otherwise a partial target file is resumed or restarted,
 * streamed with a speed limit and checked for length. It is then moved to the hash path and
 * checked for MD5. Failures are emitted as Error events with codes 1000 to 1005 rather than
 * thrown.
 */
package app.download2

import android.os.SystemClock
import app.silent2.createSilentFileInfo
import app.util.Md5Utils
import com.ixvonex.network_interface.INetworkManager
import com.ixvonex.silent_impl.SilentManager
import silent.task.SilentTask
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

/**
 * @Description :  管理下載服務
 */
object DownloadRepository {

    /**
     * Built on first use from the network manager's original client; each request creates a
     * DownloadApi from this one instance.
     */
    private val retrofit by lazy {
        Retrofit.Builder()
            .client(INetworkManager.getInstance().originalClient)
            .baseUrl("https://api.downloads.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    internal suspend fun download(
        url: String,
        silentTask: SilentTask,
        speedLimit: Int,
        from: String,
    ): Flow<TaskState> = flow {

        val fileInfo = silentTask.toSilentKey().createSilentFileInfo()
        val hashFile = File(fileInfo.hashDir)
        // 檢查hash檔案
        if (hashFile.exists()) {
            // A failed HEAD gives a null response, so the MD5 check below fails and the cached
            // file is deleted.
            val response = try {
                retrofit.create(DownloadApi::class.java).head(url)
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
            val md5 = Md5Utils.fileMd5(hashFile)

            // The header is compared case-insensitively; a missing header or response makes the
            // whole chain false.
            if (response?.headers()?.get("Content-MD5")?.equals(md5, true) == true) {
                // A verified cache hit reports its full length as the resume point, then completes
                // with a duration of 0.
                emit(TaskState.Resume(silentTask, from, hashFile.length()))
                emit(TaskState.Complete(silentTask, from, hashFile, 0, md5))
                return@flow
            } else {// 如果hash檔案不符合,直接刪除
                hashFile.delete()
            }
        }

        val targetFile = File(fileInfo.targetFile)
        // result holds the pair (bytes already on disk, total size from HEAD), or null when the
        // download must start from byte 0.
        val result = if (!targetFile.exists()) {
            targetFile.parentFile.mkdirs()
            null
        } else {
            val response = try {
                retrofit.create(DownloadApi::class.java).head(url)
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
            // This branch is also taken when the HEAD request failed, because the response is
            // null.
            if (response?.headers()?.get("Accept-Ranges").isNullOrBlank()) {
                //不支援斷點續傳，重新來
                targetFile.delete()
                null
            } else {
                // A non-numeric Content-Length throws, is caught and becomes null, which forces a
                // fresh start.
                val contentLength = try {
                    response?.headers()?.get("Content-Length")?.toLong()
                } catch (e: Exception) {
                    null
                }
                if (contentLength != null) {
                    // For example, 4096 bytes on disk and a Content-Length of 10000 resume at 4096
                    // and expect 10000 bytes in total.
                    targetFile.length() to contentLength
                } else {
                    targetFile.delete()
                    null
                }
            }
        }

        val intitalPosition = result?.first ?: 0
        emit(TaskState.Resume(silentTask, from, intitalPosition))

        // The header asks for everything from the offset to the end, such as "bytes=4096-".
        val response = try {
            retrofit.create(DownloadApi::class.java)
                .download(url, "bytes=$intitalPosition-")
        } catch (e: Exception) {
            emit(TaskState.Error(silentTask, from, 1000, e))
            return@flow
        }

        val body = response.body()
        if (body == null) {
            emit(
                TaskState.Error(
                    silentTask,
                    from,
                    1001,
                    RuntimeException("The response body is empty")
                )
            )
            return@flow
        }

        // When resuming, the HEAD size is used, because the ranged body's length covers only the
        // remaining bytes.
        val fileLength = result?.second ?: body.contentLength()
        val responseMd5 = response.headers().get("Content-MD5")
        val startTime = SystemClock.uptimeMillis()
        // TaskCancelledException ends the flow without an event; any other throwable emits 1002.
        // The partial target file is left in place either way.
        try {
            // This starts at the offset so that progress counts the whole file, not just this
            // session.
            var loadLength = intitalPosition
            // The output is opened in append mode, so new bytes follow the partial bytes already
            // on disk.
            body.byteStream().use { stream ->
                FileOutputStream(targetFile, true).use { outputStream ->
                    val buffer = ByteArray(1024 * 8)
                    var read: Int
                    while (stream.read(buffer, 0, buffer.size).also { read = it } != -1) {
                        outputStream.write(buffer, 0, read)
                        loadLength += read

                        // 限速
                        val sleepTime =
                            (1000 * (loadLength - intitalPosition) / (speedLimit * 1024) + startTime - SystemClock.uptimeMillis())
                        // The wait is the time this session's bytes should take at speedLimit KiB
                        // per second, minus the time already spent. For example, at 100, 204800
                        // bytes should take 2000 ms; after 1500 ms it waits 500 ms.
                        if (sleepTime > 0) delay(sleepTime)
                        emit(
                            TaskState.Progress(
                                silentTask,
                                from,
                                loadLength,
                                fileLength,
                                loadLength.toFloat() / fileLength
                            )
                        )
                    }
                }
            }
        } catch (e: TaskCancelledException) {
            // 下載被中止,不回報錯誤
            return@flow
        } catch (e: Throwable) {
            emit(
                TaskState.Error(
                    silentTask,
                    from,
                    1002,
                    e
                )
            )
            return@flow
        }

        // A stream that ends early leaves the file short and is caught here.
        if (targetFile.length() != fileLength) {
            emit(
                TaskState.Error(
                    silentTask,
                    from,
                    1004,
                    RuntimeException("File length is not correct")
                )
            )
            return@flow
        }

        // Any older file at the hash path is removed first, and its directory is created when
        // missing.
        try {
            if (hashFile.exists()) {
                hashFile.delete()
            } else {
                hashFile.parentFile.mkdirs()
            }
            targetFile.renameTo(hashFile)
        } catch (e: Throwable) {
            emit(TaskState.Error(silentTask, from, 1003, e))
            return@flow
        }

        val fileMd5 = Md5Utils.fileMd5(hashFile)
        // The MD5 is checked only when the ranged response carried Content-MD5; a mismatch calls
        // SilentManager.delete for the task's key.
        if (responseMd5 != null && !responseMd5.equals(fileMd5, ignoreCase = true)) {
            SilentManager.delete(silentTask.toSilentKey(), "download_md5")
            emit(
                TaskState.Error(
                    silentTask,
                    from,
                    1005,
                    RuntimeException("Content-MD5:$responseMd5,fileMD5:$fileMd5")
                )
            )
        } else {
            // The duration is the uptime in milliseconds since streaming began.
            emit(
                TaskState.Complete(
                    silentTask,
                    from,
                    hashFile,
                    SystemClock.uptimeMillis() - startTime,
                    fileMd5
                )
            )
        }
    }


}
