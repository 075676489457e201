/*
 * Wraps any non-IOException Throwable from the rest of the chain in an IOException, so callers of
 * the chain only see IOException.
 */
package com.ixvonex.extractor.host.common.http

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class UnexpectedExceptionInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            chain.proceed(chain.request())
        } catch (error: Throwable) {
            throw if (error is IOException) error else IOException(error)
        }
    }
}
