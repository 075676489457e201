package app.bralezo

import android.app.Activity
import com.facebook.internal.Utility
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.FetchedAppSettingsManager
import app.crash.CrashGuard
import com.facebook.FacebookSdk

/**
 * Loads indicator rules from the fetched session on a worker thread and hands resumed
 * activities to {@link DownloadApi} once rules are available.
 *
 * <p>All entry points are guarded by {@link CrashGuard}.</p>
 */
object AutoLoggingManager {

    /**
     * Written by RefreshTask on the executor thread and read in onActivityResumed; stays false
     * while the context is restricted.
     */
    private var enabled = false
    private val tag = AutoLoggingManager::class.java.canonicalName

    /**
     * Submits a refresh task to the shared executor.
     *
     * <p>Failures to schedule the task are logged and swallowed to avoid
     * destabilizing the primary application flow.</p>
     */
    @JvmStatic
    fun scheduleRefresh() {
        if (CrashGuard.isIgnored(javaClass)) return
        try {
            // The inner catch only logs Exceptions from scheduling; the outer one reports other
            // Throwables such as Errors.
            try {
                FacebookSdk.getExecutor().execute(RefreshTask)
            } catch (e: Exception) {
                Utility.logd(tag, e)
            }
        } catch (throwable: Throwable) {
            CrashGuard.report(throwable, javaClass)
        }
    }

    /**
     * Hands a resumed activity to {@link DownloadApi} when rules have been loaded.
     *
     * <p>Any exception raised while doing so is silently ignored.</p>
     *
     * @param activity the resumed activity
     */
    @JvmStatic
    fun onActivityResumed(activity: Activity) {
        if (CrashGuard.isIgnored(javaClass)) return
        try {
            try {
                // Both checks are needed because enabled is set even when no session or rules were
                // found.
                if (enabled && !IndicatorRule.getRuleSet().isEmpty()) {
                    DownloadApi.showGuide(activity)
                }
            } catch (e: Exception) {
            }
        } catch (throwable: Throwable) {
            CrashGuard.report(throwable, javaClass)
        }
    }

    /**
     * Fetches remote rules and updates {@link IndicatorRule} cache when session data exists.
     *
     * <p>Failures are quietly reported to keep runtime stable, and absent session information
     * results in a no-op.</p>
     */
    private fun refreshRules() {
        if (CrashGuard.isIgnored(this)) return
        try {
            // No session means no refresh, and the previously loaded rules remain.
            val session = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false)
            if (session != null) {
                // A null rules payload also leaves the previous rules in place.
                session.rawAamRules?.let { IndicatorRule.updateRules(it) }
            }
        } catch (throwable: Throwable) {
            CrashGuard.report(throwable, this)
        }
    }

    private object RefreshTask : Runnable {
        /**
         * Worker task responsible for refreshing rule state unless the context is restricted.
         */
        override fun run() {
            if (CrashGuard.isIgnored(this)) return
            try {
                val context = FacebookSdk.getApplicationContext()
                if (!AttributionIdentifiers.isTrackingLimited(context)) {
                    refreshRules()
                    // Set after refreshRules whether or not it loaded anything.
                    enabled = true
                }
            } catch (throwable: Throwable) {
                CrashGuard.report(throwable, this)
            }
        }
    }
}
