package app.network.interceptor

import ae0.c0_2
import ae0.u_2
import com.ixvonex.network_impl.server_time.ServerTimeManager

class ServerTimeInterceptor : u_2 {
    override fun intercept(chain: u_2.a_2): c0_2 {
        val request = chain.C()

        // If this value cannot be read, the server time update is skipped and the request still
        // goes out.
        val requestServerTime = try {
            request.k().n()
        } catch (e: Throwable) {
            null
        }

        val firstResp = chain.e(request)

        var firstEpoch: Long? = null
        try {
            firstEpoch = firstResp.w()
                ?.r()
                ?.e("date")
                ?.time
        } catch (_: Throwable) {
        }
        // Server time is updated only when both the "date" value parsed and the request value is
        // non-blank.
        if (firstEpoch != null && !requestServerTime.isNullOrBlank()) {
            ServerTimeManager.updateServerTime(requestServerTime, firstEpoch)
        }

        val secondResp = firstResp.x()
            .c()
        return secondResp
    }
}
