/*
 * Uploads user feedback files: a picked image is re-encoded as a JPEG in the app cache, or a ready
 * zip is taken as is, and the file's bytes are POSTed to an upload URL. The feedback service
 * supplies that URL for a fixed remote path ending in the file's name. uploadImage chains naming,
 * compressing, fetching the URL and uploading, and returns the entity's filename only after an
 * HTTP 200, or an empty string when compression, the URL lookup or the upload fails.
 * uploadFeedbackFile follows the same fetch-then-upload path for a zip named after the feedback
 * id, discarding the result and any exception.
 */
package app.feedback

import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.feedback6.FeedbackService
import com.ixvonex.activation_interface.ISPActivationDataReader
import com.ixvonex.module.feedback_impl.init.FeedbackApp
import com.ixvonex.network_interface.INetworkManager
import app.feedback5.UploadUrlEntity
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import okio.BufferedSink
import okio.source
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.tls.TlsCipherSuiteFixer
import app.util.Md5Utils

object FeedbackUploader {

    /**
     * For feedbackId "abc" this gives "abc.zip", which fetchUploadMsg appends to the remote path.
     */
    private fun buildZipName(feedbackId: String) = "$feedbackId.zip"

    private fun buildImageName(uri: Uri): String {
        // Hashing the did, the uri text and the current millis gives a fresh name on every call,
        // so picking the same image twice yields two cache files and two remote names.
        return Md5Utils.md5("${ISPActivationDataReader.instance.did}${uri}${System.currentTimeMillis()}".toByteArray()) + ".jpg"
    }

    private suspend fun compressImageToCache(
        uri: Uri,
        fileName: String,
        quality: Int
    ): File? = withContext(Dispatchers.IO) {
        // The file is returned only when it was written completely
        var descFile: File? = null
        // Every failure here is swallowed. Any failure deletes the partial file and returns null.
        try {
            val fd = FeedbackApp.app.contentResolver.openFileDescriptor(uri, "r")
            // use closes the descriptor once decoding ends; a null bitmap makes the bitmap!! below
            // throw, which lands in the catch.
            val bitmap = fd!!.use { BitmapFactory.decodeFileDescriptor(it.fileDescriptor) }
            descFile = File(FeedbackApp.app.cacheDir.path, fileName)
            // An existing file from an earlier call with this name is deleted; FileOutputStream
            // creates the file again in both branches.
            if (!descFile.exists()) {
                descFile.parentFile?.mkdirs()
                descFile.createNewFile()
            } else {
                descFile.delete()
            }
            val fileOutputStream = FileOutputStream(descFile)
            fileOutputStream.use {
                // check turns a false return from compress into an exception, so the catch deletes
                // the partial file; quality is passed straight to Bitmap.compress.
                check(bitmap!!.compress(Bitmap.CompressFormat.JPEG, quality, it))
            }
        } catch (ignore: Throwable) {
            descFile?.delete()
            descFile = null
        }
        descFile
    }

    private suspend fun uploadFile(file: File, uploadMsg: UploadUrlEntity): Boolean {
        return withContext(Dispatchers.Default) {
            val requestBody = object : RequestBody() {
                // With a null content type the body adds no Content-Type header.
                override fun contentType(): MediaType? = null

                // A known length lets OkHttp send Content-Length instead of a chunked body.
                override fun contentLength(): Long {
                    return file.length()
                }

                override fun writeTo(sink: BufferedSink) {
                    val source = file.source()
                    try {
                        while (true) {
                            // Reads up to 8192 bytes at a time into the sink's buffer; -1 marks
                            // end of file, and emitCompleteSegments pushes full segments out so
                            // the whole file is never buffered in memory.
                            val br = source.read(sink.buffer, 8192L)
                            if (br == -1L) {
                                break
                            } else {
                                sink.emitCompleteSegments()
                            }
                        }
                    } catch (e: Throwable) {
                        Timber.tag("FileUploadHelper").e(e)
                    } finally {
                        source.close()
                    }
                }
            }
            // A null uploadUrl throws here; uploadImage passes that to its caller, while
            // uploadFeedbackFile's runCatching absorbs it.
            val request = Request.Builder().url(uploadMsg.uploadUrl!!).post(requestBody).build()

            val client = OkHttpClient.Builder().apply {
                connectionSpecs(TlsCipherSuiteFixer.defaultConnectionSpecs())
                connectTimeout(60L, TimeUnit.SECONDS)
                readTimeout(60L, TimeUnit.SECONDS)
                writeTimeout(60L, TimeUnit.SECONDS)
                retryOnConnectionFailure(true)
                // retryCount lives on this interceptor, and each upload builds its own client, so
                // the count starts at 0 for every upload: at most 1 + 3 = 4 attempts, e.g. 500,
                // 500, 200 ends after three attempts.
                addInterceptor(object : Interceptor {
                    val maxRetries = 3
                    var retryCount = 0

                    override fun intercept(chain: Interceptor.Chain): Response {
                        val request = chain.request()
                        // 执行请求并获取响应
                        var response = chain.proceed(request)
                        // 当响应失败且尚未达到最大重试次数时进行重试
                        while (!response.isSuccessful && retryCount < maxRetries) {
                            // 更新重试计数器
                            // 使用相同的请求重新执行
                            response.close()
                            response = chain.proceed(request)
                            retryCount++
                        }
                        // 返回响应
                        return response
                    }
                })
            }.build()

            val response = client.newCall(request).execute()
            // Only code 200 counts as success, so a 201 returns false; use closes the response
            // body.
            response.use { it.code == 200 }
        }
    }

    private suspend fun fetchUploadMsg(fileName: String): UploadUrlEntity? {
        val api = INetworkManager.instance().getApi(FeedbackService::class.java)
        val filePath =
            "tmp/recycle/1m/client/upload/sampleapp/feedback/$fileName"
        return api.getUploadUrl(fileName = filePath).data
    }

    suspend fun uploadFeedbackFile(file: File, feedbackId: String) {
        kotlin.runCatching {
            // No upload happens when the service returns no entity.
            fetchUploadMsg(buildZipName(feedbackId))?.let {
                uploadFile(file, it)
            }
        }
    }

    suspend fun uploadImage(uri: Uri, quality: Int = 50): String {
        val fileName = buildImageName(uri)
        // Compression failure returns "" before any network call.
        val file = compressImageToCache(uri, fileName, quality) ?: return ""
        val msg = fetchUploadMsg(file.name) ?: return ""
        val isSuccess = uploadFile(file, msg)
        return if (isSuccess) {
            msg.filename.orEmpty()
        } else {
            ""
        }
    }
}
