/*
 * Exposes a log method that page JavaScript can call with a JSON object. It flattens the object's
 * top-level keys into string pairs and logs them as one analytics event. The action key, when
 * present, becomes the event name and is removed from the pairs; otherwise the event is named
 * unknown_web_action.
 */
package app.valledex

import analytics.tracking.EventTracker
import android.webkit.JavascriptInterface
import logging.Logger
import org.json.JSONException
import org.json.JSONObject

class WebLanvoTixLogger : EventTracker {

    @JavascriptInterface
    fun log(jsonParam: String?) {
        // Null or empty input returns at once and logs nothing.
        if (jsonParam.isNullOrEmpty()) {
            return
        }

        try {
            val params = mutableListOf<Pair<String, String>>()
            with(JSONObject(jsonParam)) {
                val keys = keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    // optString turns numbers, booleans and nested values into text, so
                    // {"action":"tap","n":2} yields action→tap and n→2.
                    params.add(key to optString(key))
                }
            }
            val actionPair = params.firstOrNull { it.first == "action" }
            var eventAction = "unknown_web_action"
            if (actionPair != null) {
                //extract event action from params.
                params.remove(actionPair)
                eventAction = actionPair.second
            }

            //log event.
            logEvent(eventAction, *params.toTypedArray())
        } catch (e: JSONException) {
            // Malformed JSON is reported to the logger and no event is sent.
            Logger.error(e, "webLanvoTix params parse error")
        }
    }

    companion object
}
