/*
 * Base for launch timers that measure elapsed realtime from start to a report and send it as an
 * analytics action. The start time doubles as state: positive means running, -1 means finished,
 * and 0 means never started. start sets refer, which every report reads.
 */
package app.launch

import analytics.tracking.EventTracker
import android.os.SystemClock
import logging.Logger
import com.ixvonex.activation_interface.ISPActivationDataReader

sealed class LaunchTimer : EventTracker {
    lateinit var refer: String

    abstract fun getStartTime(): Long
    abstract fun setStartTime(time: Long)
    abstract fun getLaunchType(): LaunchType
    fun isActive() = getStartTime() > 0
    /**
     * A timer that was never started (0) is neither active nor inactive.
     */
    fun isInactive() = getStartTime() == -1L

    fun start(ref:String) {
        refer = ref
        setStartTime(SystemClock.elapsedRealtime())
    }

    fun sendEvent(technical: Boolean, params: Map<String, String>) {
        // After a finish or abandon, later reports are logged instead of sent.
        if (isInactive()){
            Logger.c(LaunchTimeException("launch time is inactive"))
            return
        }
        val map = params.toMutableMap()
        // For example, starting at 1000 ms and sending at 3500 ms gives tm "2500".
        map["tm"] = (SystemClock.elapsedRealtime() - getStartTime()).toString()
        map["type"] = getLaunchType().typeName
        map["refer"] = refer
        if (getLaunchType() == LaunchType.Update) {
            map["last_ver"] = ISPActivationDataReader.getInstance().lastVersionName.toString()
        }
        // Technical events are sent as "launch_app" and user-facing ones as "open_app", each with
        // the params as key-value pairs.
        trackAction(
            if (technical)
                "launch_app"
            else
                "open_app",
            *map.toList().toTypedArray()
        )
    }

    fun reportLaunch(from:String) {
        sendEvent(false, mapOf("from" to from))
        // Marks the timer finished so that it no longer counts as active.
        setStartTime(-1)
    }

    fun reportNode(nodeName: String, from: String) {
        // Node reports leave the timer running so that later steps of the same launch are still
        // measured.
        sendEvent(true, mapOf("from" to from, "name" to nodeName, "scene" to "node"))
    }

    fun reportAbandon(from: String) {
        sendEvent(true, mapOf("from" to from, "scene" to "abandon"))
        setStartTime(-1)
    }
}
