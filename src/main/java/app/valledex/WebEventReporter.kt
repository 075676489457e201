/*
 * Turns page-load and error reports for web pages into analytics events through
 * EventTracker.logEvent. Each method passes an empty action code plus string pairs. Most add a
 * type tag naming the report, then the URL, and error reports also add a numeric code and a
 * message. The private helpers fix the key names, so every event uses the same url, type,
 * error_code and error_msg keys.
 */
package app.valledex

import analytics.tracking.EventTracker

object WebEventReporter : EventTracker {
    /**
     * Sends only the URL, with no type pair.
     */
    fun reportUrl(url: String) {
        logEvent(
            actionCode = "",
            urlPair(url)
        )
    }

    fun reportPageStarted(url: String) {
        logEvent(
            actionCode = "",
            typePair("page_start"), urlPair(url)
        )
    }

    fun reportPageFinished(url: String) {
        logEvent(
            actionCode = "",
            typePair("page_finish"), urlPair(url)
        )
    }

    fun reportInterceptedRequest(url: String) {
        logEvent(
            actionCode = "",
            typePair("should_intercept"), urlPair(url)
        )
    }

    fun reportOverrideUrl(url: String) {
        logEvent(
            actionCode = "",
            typePair("should_override"), urlPair(url)
        )
    }

    /**
     * The error code goes under error_code, the same key used by the HTTP and SSL reports, and the
     * type pair tells them apart.
     */
    fun reportReceivedError(url: String, errorCode: Int, errorMsg: String) {
        logEvent(
            actionCode = "",
            typePair("received_error"),
            urlPair(url),
            errorCodePair(errorCode),
            errorMsgPair(errorMsg)
        )
    }

    fun reportHttpError(url: String, statusCode: Int, description: String) {
        logEvent(
            actionCode = "",
            typePair("http_error"),
            urlPair(url),
            errorCodePair(statusCode),
            errorMsgPair(description)
        )
    }

    /**
     * primaryError shares the error_code key with HTTP status codes, so a consumer must read the
     * type ssl_error to tell the two apart.
     */
    fun reportSslError(url: String, primaryError: Int, description: String) {
        logEvent(
            actionCode = "",
            typePair("ssl_error"),
            urlPair(url),
            errorCodePair(primaryError),
            errorMsgPair(description)
        )
    }

    /**
     * Unlike the other error reports, this one sends no type or error_code pair, only the URL and
     * the description.
     */
    fun reportError(url: String, description: String) {
        logEvent(
            actionCode = "",
            urlPair(url),
            errorMsgPair(description)
        )
    }

    private fun urlPair(url: String): Pair<String, String> {
        return "url" to url
    }

    private fun typePair(type: String): Pair<String, String> {
        return "type" to type
    }

    /**
     * Converts the integer to decimal text, since every event value is a string: 404 becomes
     * "404".
     */
    private fun errorCodePair(errorCode: Int): Pair<String, String> {
        return "error_code" to errorCode.toString()
    }

    private fun errorMsgPair(errorMsg: String): Pair<String, String> {
        return "error_msg" to errorMsg
    }
}
