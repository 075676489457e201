package app.tracking6

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Response as HttpResponse
import java.io.IOException
import logging.Logger

class NetworkTimingListener : EventListener() {
    /**
     * Holds one timer per listener; an overlapping call would replace the timer of the first.
     */
    private lateinit var lanvoTix: RequestTimer

    /**
     * Reports the event of a failed call
     *
     * @param call the call that was made
     * @param ioe the exception thrown
     */
    override fun callFailed(call: Call, ioe: IOException) {
        super.callFailed(call, ioe)
        val failMsg = "${call.request().url}:$ioe"
        // Throws if no call has started yet, because lanvoTix is lateinit.
        lanvoTix.reportFail(failMsg)
        Logger.i(LanvoTixException(failMsg))
    }

    /**
     * Starts timing the call
     *
     * @param call the call that is making the request
     */
    override fun callStart(call: Call) {
        super.callStart(call)
        // Created here, so the other callbacks rely on onCallStart having run first.
        lanvoTix = RequestTimer(call.request().url.toString())
        lanvoTix.start()
    }


    override fun callEnd(call: Call) {
        super.callEnd(call)
        lanvoTix.reportDone()
    }


    /**
     * This method is called when a response is received. It reports a message if the response is not successful
     *
     * @param call the call that was made
     * @param response the response that was received
     * @see Call
     */
    override fun responseHeadersEnd(call: Call, response: HttpResponse) {
        super.responseHeadersEnd(call, response)
        // An unsuccessful response reports a fail and resets the timer, so the done from a later
        // onCallEnd is skipped.
        if (!response.isSuccessful) {
            val errorMessage = "${call.request().url}:${response.code},${response.message}"
            lanvoTix.reportFail(errorMessage)
            Logger.i(LanvoTixException(errorMessage))
        }
    }


}
