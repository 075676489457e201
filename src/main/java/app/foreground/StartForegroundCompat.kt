/*
 * Starts services so that startForegroundService is used right away only in some cases, and
 * records slow starts. startServiceCompat goes straight to startForegroundWithScene when the
 * service is running, the app is in the background, or the config switch is off. Otherwise it tags
 * the intent, stores it in pendingIntents and starts it as a plain service. A later
 * handleStartResult with that tag, or the app entering the background, takes the intent out of the
 * map and starts it in the foreground. handleStartResult also times each foreground start from the
 * extra stamped by startForegroundWithScene.
 */
package app.foreground

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import app.analytics4.EventTracker
import app.anr2.AnrCompatConfig
import com.ixvonex.compat.init.CompatApp
import lifecycle.activity.ForegroundSwitchCallback
import java.util.UUID

object StartForegroundCompat : ForegroundSwitchCallback() {
    // Service intents started as plain services while in foreground, keyed by their tag
    val pendingIntents = PendingIntentMap()

    class PendingIntentMap : LinkedHashMap<String, Intent>() {
        // removeEldestEntry is checked after each put, so the map holds at most 50 entries in
        // insertion order. An evicted intent is never started in the foreground by this object.
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Intent>?): Boolean = size > 50
    }

    override val callbackName: String = "start_foreground_compat"

    override fun onEnterBackground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A snapshot is taken so the map can be cleared before any intent is restarted, and
            // second is the intent while first is its tag.
            val l = pendingIntents.toList()
            pendingIntents.clear()
            for (intent in l) {
                startForegroundWithScene(intent.second, "intercept")
            }
        }
    }

    fun isServiceRunning(serviceName: String): Boolean {
        return try {
            val mActivityManager = CompatApp.app.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            // An exception or a missing ActivityManager counts as not running, and Int.MAX_VALUE
            // leaves the list effectively unbounded.
            mActivityManager?.getRunningServices(Int.MAX_VALUE)?.find { it.service.className == serviceName }
        } catch (e: Exception) {
            null
        } != null
    }

    fun handleStartResult(intent: Intent?) {
        if (intent == null) return

        // Only intents from the plain-start branch of startServiceCompat carry this tag.
        val tag = intent.getStringExtra("StartForegroundServiceCompat#IntentTagKey")
        if (tag != null) {
            // The extra is stripped, so a second call with the same intent skips this branch.
            intent.removeExtra("StartForegroundServiceCompat#IntentTagKey")
            val pendingIntent = pendingIntents.remove(tag)
            if (pendingIntent != null) {
                // The stored intent had no start-time extra when it was started as a plain
                // service, so returning here skips the timing step.
                startForegroundWithScene(pendingIntent, "compat")
                return
            }
        }

        // The hasExtra check tells a missing stamp apart from a stored 0.
        val time = intent.takeIf {
            it.hasExtra("StartForegroundServiceCompat#StartTimeTagKey")
        }?.getLongExtra("StartForegroundServiceCompat#StartTimeTagKey", 0L)
        if (time != null) {
            intent.removeExtra("StartForegroundServiceCompat#StartTimeTagKey")
            // Both values come from elapsedRealtime, so deep sleep is counted. For example, a
            // stamp of 10000 read at 12500 gives 2500, which is logged only if the configured
            // timeout is at most 2500.
            val timeout = SystemClock.elapsedRealtime() - time
            if (timeout >= AnrCompatConfig().timeout) {
                // The template turns a missing extra into the text "null" instead of a null value.
                val businessName = "${intent.getStringExtra("business_name")}"
                val scene = intent.getStringExtra("StartForegroundServiceCompat#SceneTagKey")
                EventTracker.logStart(timeout, businessName, scene)
            }
        }
    }

    fun startForegroundWithScene(serviceIntent: Intent, scene: String) {
        val businessName = "${serviceIntent.getStringExtra("business_name")}"
        EventTracker.logStartPre(businessName, scene)
        val context = CompatApp.app

        // These extras mutate the caller's intent, and handleStartResult later reads them and
        // removes them.
        serviceIntent.putExtra("StartForegroundServiceCompat#SceneTagKey", scene)
        serviceIntent.putExtra("StartForegroundServiceCompat#StartTimeTagKey", SystemClock.elapsedRealtime())

        context.startForegroundService(serviceIntent)
    }

    fun startServiceCompat(serviceIntent: Intent) {
        // Without an explicit component, nothing is started.
        val serviceName = serviceIntent.component?.className ?: return
        if (isServiceRunning(serviceName)) {
            startForegroundWithScene(serviceIntent, "running")
            return
        }
        if (!isForeground()) {
            startForegroundWithScene(serviceIntent, "background")
        } else if (AnrCompatConfig().switch) {
            // A random tag links the plain-started intent to its map entry for handleStartResult
            // or onEnterBackground.
            val tag = UUID.randomUUID().toString()
            serviceIntent.putExtra("StartForegroundServiceCompat#IntentTagKey", tag)
            pendingIntents[tag] = serviceIntent
            CompatApp.app.startService(serviceIntent)
        } else {
            startForegroundWithScene(serviceIntent, "close")
        }
    }
}
