package app.feedback

import ae0.a0_2
import ae0.b0_2
import ae0.c0_2
import ae0.u_2
import ae0.v_2
import ae0.x_2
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
import app.bytes.d_2
import app.bytes.n_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.tls.TlsCipherSuiteFixer
import app.util.Md5Utils

object FeedbackUploader {

    private fun buildZipName(feedbackId: String) = "$feedbackId.zip"

    private fun buildImageName(uri: Uri): String {
        // Mixing the device id, uri and current time gives repeat uploads of the same image
        // distinct names.
        return Md5Utils.md5("${ISPActivationDataReader.instance().did}${uri}${System.currentTimeMillis()}".toByteArray()) + ".jpg"
    }

    private suspend fun compressImageToCache(
        uri: Uri,
        fileName: String,
        quality: Int
    ): File? = withContext(Dispatchers.IO) {
        // The file is returned even when writing it fails part way
        var descFile: File? = null
        // Every failure here is swallowed. The result is null only if it happens before descFile
        // is assigned.
        try {
            val fd = FeedbackApp.app.contentResolver.openFileDescriptor(uri, "r")
            val bitmap = BitmapFactory.decodeFileDescriptor(fd!!.fileDescriptor)
            descFile = File(FeedbackApp.app.cacheDir.path, fileName)
            // An existing file is deleted, and the output stream below creates it again.
            if (!descFile.exists()) {
                descFile.parentFile?.mkdirs()
                descFile.createNewFile()
            } else {
                descFile.delete()
            }
            val fileOutputStream = FileOutputStream(descFile)
            bitmap!!.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream)
            fileOutputStream.close()
        } catch (ignore: Throwable) {
        }
        descFile
    }

    private suspend fun uploadFile(file: File, uploadMsg: UploadUrlEntity): Boolean {
        return withContext(Dispatchers.Default) {
            val requestBody = object : b0_2() {
                override fun b(): v_2? = null

                // The length is read when the body is sent, so the file must not change in
                // between.
                override fun a(): Long {
                    return file.length()
                }

                override fun h(sink: d_2) {
                    val source = n_2.i(file)
                    try {
                        while (true) {
                            // Moves up to 8192 bytes at a time until -1 marks the end of the file.
                            // Errors are logged, not rethrown, so the body may end short.
                            val br = source.F1(sink.D(), 8192L)
                            if (br == -1L) {
                                break
                            } else {
                                sink.V()
                            }
                        }
                    } catch (e: Throwable) {
                        ze0.a_2.g("FileUploadHelper").e(e)
                    } finally {
                        source.close()
                    }
                }
            }
            val request = a0_2.a_2().q(uploadMsg.uploadUrl).l(requestBody).b()

            val client = x_2.b_2().apply {
                f(TlsCipherSuiteFixer.defaultConnectionSpecs())
                d(60L, TimeUnit.SECONDS)
                p(60L, TimeUnit.SECONDS)
                t(60L, TimeUnit.SECONDS)
                q(true)
                a(object : u_2 {
                    val maxRetries = 3
                    // The counter is never reset, so this client retries at most 3 times in total.
                    // A new client is built for each upload.
                    var retryCount = 0

                    override fun intercept(chain: u_2.a_2): c0_2 {
                        val request = chain.C()
                        // 执行请求并获取响应
                        var response = chain.e(request)
                        // 当响应失败且尚未达到最大重试次数时进行重试
                        while (!response.t() && retryCount < maxRetries) {
                            // 更新重试计数器
                            // 使用相同的请求重新执行
                            response = chain.e(request)
                            retryCount++
                        }
                        // 返回响应
                        return response
                    }
                })
            }.b()

            val response = client.a(request).A()
            // Only status 200 counts as success, so any other 2xx status returns false.
            response.g() == 200
        }
    }

    private suspend fun fetchUploadMsg(fileName: String): UploadUrlEntity? {
        val api = INetworkManager.instance().getApi(FeedbackService::class.java)
        // The remote path ends with the given name: the zip name for feedback files, the hashed
        // jpg name for images.
        val filePath =
            "tmp/recycle/1m/client/upload/sampleapp/feedback/$fileName"
        return api.uploadFile(filePath = filePath).data
    }

    suspend fun uploadFeedbackFile(file: File, feedbackId: String) {
        // Fetch and upload failures are swallowed and the result is dropped, so the caller gets no
        // outcome.
        kotlin.runCatching {
            fetchUploadMsg(buildZipName(feedbackId))?.let {
                uploadFile(file, it)
            }
        }
    }

    suspend fun uploadImage(uri: Uri, quality: Int = 50): String {
        val fileName = buildImageName(uri)
        // An empty string signals failure at any step. On success the server's filename is
        // returned, not the local one.
        val file = compressImageToCache(uri, fileName, quality) ?: return ""
        val msg = fetchUploadMsg(file.name) ?: return ""
        val isSuccess = uploadFile(file, msg)
        return if (isSuccess) {
            msg.filename
        } else {
            ""
        }
    }
}
