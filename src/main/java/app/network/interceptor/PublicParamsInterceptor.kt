package app.network.interceptor

import ae0.c0_2
import ae0.q_2
import ae0.u_2
import android.util.Log
import app.config2.AppParams
import sign.PublicParamsSigner
import java.util.LinkedHashMap

/**
 * 公共参数的sign计算和参数加入到请求数据中
 */
class PublicParamsInterceptor : u_2 {
    /**
     * Only POST requests whose body is a q_2 get the public parameters and sign; every other
     * request passes through unchanged.
     */
    override fun intercept(chain: u_2.a_2): c0_2 {
        val request = chain.C()
        val requestBody = request.a()
        if (request.g() == "POST" && requestBody is q_2) {
            val params = LinkedHashMap<String, String>()
            AppParams.instance.providers.forEach {
                params.putAll(it.params)
            }

            //取出参数
            val charset = requestBody.b().a()
            val bodyBuilder = q_2.a_2(charset)

            //添加body原有的参数到map中,要进行sign签名
            val size = requestBody.l()
            // Body fields are put after the provider params, so a body field with the same name
            // replaces the provider value before signing.
            for (index in 0 until size) {
                val name = requestBody.k(index)
                val value = requestBody.m(index)
                params[name] = value
            }

            //计算sign并将参数添加到body中
            PublicParamsSigner.sign(params).forEach {
                // Entries with a null key or value are logged and left out of the rebuilt body.
                if (it.key != null && it.value != null) {
                    bodyBuilder.a(it.key, it.value)
                } else {
                    Log.e("PublicParams", "param value is null")
                }
            }

            //添加公参到原始请求
            val resultBody = bodyBuilder.c()
            val newRequest =
                request.h().i(request.g(), resultBody).b()
            return chain.e(newRequest)
        }
        return chain.e(request)
    }
}
