/*
 * Reports invite code QA page events under "invi_code_qa_page": page show, messenger open and
 * send, share results, and GIF loading start, result and retry.
 */
package app.ellato

import analytics.tracking.EventTracker

object InviteCodeQaLanvoTix: EventTracker {

    fun trackQa(vararg params: Pair<String, String>) {
        logAction("invi_code_qa_page", *params)
    }

    fun trackShow() {
        trackQa("type" to "show")
    }

    fun trackOpenMessenger(msg: String) {
        trackQa("type" to "open_messenger", "msg" to msg)
    }

    fun trackShare(msg: String, isSuccess: Boolean) {
        // Unlike the other helpers, msg comes before type here; the state is "suc" or "fail",
        // while trackGifResult uses "success" or "fail".
        trackQa("msg" to msg, "type" to "click", "from" to "fb share button", "state" to if (isSuccess) "suc" else "fail")
    }

    fun trackMessengerSend() {
        trackQa("type" to "click", "from" to "messenger send button")
    }

    fun trackGifLoadStart() {
        trackQa("type" to "load_gif_start")
    }

    fun trackGifResult(isSuccess: Boolean) {
        trackQa("type" to "load_gif_result", "state" to if (isSuccess) "success" else "fail")
    }

    fun trackGifRetry() {
        trackQa("type" to "gif_retry_click")
    }
}
