/*
 * Runs the request and, for a successful response whose body is a JSON object, replaces an
 * encrypted string in its "data" field with the decrypted JSON object, JSON array or plain string.
 * The body is read with peekBody, so the original response stays readable if parsing or decryption
 * throws. Whenever a body is present and parses, a new body is built from the re-serialized object
 * with the original content type, even if "data" was left unchanged. Unsuccessful responses pass
 * through untouched.
 */
package app.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import android.text.TextUtils
import com.ixvonex.encode_interface.IEncodeManager
import org.json.JSONArray
import org.json.JSONObject

/**
 * 对响应body中data的加密字符串数据进行解密
 */
class DecryptResponseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        //执行网络请求
        var response = chain.proceed(chain.request())
        return if (response.isSuccessful) {
            val httpBody = response.body
            try {
                httpBody?.run {
                    // Copies the whole body into a string, with no size cap, and leaves the
                    // original body unconsumed.
                    val bodyStr = response.peekBody(Long.MAX_VALUE).string()
                    val bodyObj = JSONObject(bodyStr)

                    //data加密时为字符串,data不加密时为对象或者数组,因此需要先定义为字符串避免强制转型异常
                    val encryptData = bodyObj.optString("data", "")
                    // A missing "data" gives the "" fallback, so nothing is decrypted. A nested
                    // object or array comes back as its JSON text, which starts with "{" or "[".
                    if (!TextUtils.isEmpty(encryptData)) {
                        //当data为对象或者数组时,说明不需要解密
                        if (!encryptData.startsWith("{") && !encryptData.startsWith("[")) {
                            // 解密数据并且置换body里data字段内容(data下的内容修改 由字符串修改为原始未加密时的对象或数组数据)
                            val decryptData =
                                IEncodeManager.instance()
                                    .cryptoEncode
                                    .decrypt(encryptData)
                            // An empty decryption result leaves the encrypted string in place.
                            // Otherwise "{\"id\":1}" becomes a JSONObject, "[1,2]" becomes a
                            // JSONArray, and "abc" is stored as a string.
                            if (!TextUtils.isEmpty(decryptData)) {
                                if (decryptData.startsWith("{")) {
                                    bodyObj.put("data", JSONObject(decryptData))
                                } else if (decryptData.startsWith("[")) {
                                    bodyObj.put("data", JSONArray(decryptData))
                                } else {
                                    bodyObj.put("data", decryptData)
                                }
                            }
                        }
                    }
                    val bodyResult = bodyObj.toString()
                    // contentType() is called on httpBody, the run receiver, so the new body keeps
                    // the original media type.
                    response = response.newBuilder()
                        .body(
                            ResponseBody.create(
                                contentType(),
                                bodyResult
                            )
                        )
                        .build()
                }
            } catch (e: Exception) {
                // A parse or decrypt failure is reported and the response is returned unchanged,
                // its body unread (it was only peeked).
                timber.log.Timber.e(e)
            }
            response
        } else {
            response
        }
    }
}
