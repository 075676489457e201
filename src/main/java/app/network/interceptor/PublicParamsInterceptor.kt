/*
 * For POST requests with a form body, merges parameters from every AppParams provider with the
 * request's own form fields into one ordered map. It passes that map to PublicParamsSigner.sign
 * and sends a new form body built only from the entries the signer returns, so the original body
 * is replaced entirely.
 */
package app.network.interceptor

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response
import android.util.Log
import app.config2.AppParams
import sign.PublicParamsSigner
import java.util.LinkedHashMap

/**
 * 公共参数的sign计算和参数加入到请求数据中
 */
class PublicParamsInterceptor : Interceptor {
    /**
     * Only POST requests whose body is a FormBody get the public parameters and sign; every other
     * request passes through unchanged.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBody = request.body
        if (request.method == "POST" && requestBody is FormBody) {
            // Insertion order is kept: provider parameters come first, then form fields. A later
            // put with the same key overwrites the earlier value.
            val params = LinkedHashMap<String, String>()
            // When providers share a key, the last provider's value wins.
            AppParams.getProviders().forEach {
                params.putAll(it.params)
            }

            //取出参数
            val charset = requestBody.contentType().charset()
            val bodyBuilder = FormBody.Builder(charset)

            //添加body原有的参数到map中,要进行sign签名
            val size = requestBody.size
            for (index in 0 until size) {
                val name = requestBody.name(index)
                val value = requestBody.value(index)
                // A form field overrides a provider parameter of the same name. Repeated form
                // names, such as two "id" fields, collapse to the last value.
                params[name] = value
            }

            //计算sign并将参数添加到body中
            PublicParamsSigner.sign(params).forEach {
                // Entries with a null key or value are logged and left out of the new body.
                if (it.key != null && it.value != null) {
                    bodyBuilder.add(it.key, it.value)
                } else {
                    Log.e("PublicParams", "param value is null")
                }
            }

            //添加公参到原始请求
            val resultBody = bodyBuilder.build()
            val newRequest =
                request.newBuilder().method(request.method, resultBody).build()
            return chain.proceed(newRequest)
        }
        return chain.proceed(request)
    }
}
