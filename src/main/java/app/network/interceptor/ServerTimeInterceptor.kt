/*
 * Forwards the request unchanged. When the network response carries a Date header, stores that
 * time in epoch milliseconds under the request's host via ServerTimeManager. A response served
 * wholly from cache has no networkResponse, so it records nothing.
 */
package app.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import com.ixvonex.network_impl.server_time.ServerTimeManager

class ServerTimeInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val requestServerTime = try {
            request.url.host
        } catch (e: Throwable) {
            null
        }

        val firstResp = chain.proceed(request)

        var firstEpoch: Long? = null
        try {
            firstEpoch = firstResp.networkResponse
                ?.headers
                ?.getDate("date")
                ?.time
        } catch (_: Throwable) {
        }
        if (firstEpoch != null && !requestServerTime.isNullOrBlank()) {
            ServerTimeManager.updateServerTime(requestServerTime, firstEpoch)
        }

        // Returns a rebuilt copy of the first response; no second request is made.
        val secondResp = firstResp.newBuilder()
            .build()
        return secondResp
    }
}
