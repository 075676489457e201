package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import app.crash.CrashGuard
import app.instrument.ReporterRegistry
import app.instrument.TextViewUtils
import app.sdk.FeatureFlags
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

object AnrMonitor {

    /**
     * Read once. Only not-responding entries with this uid are reported.
     */
    private val uid: Int = Process.myUid()

    /**
     * Scheduled checks share this one thread, so they never overlap each other.
     */
    private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    private var lastStackTrace = ""

    private val checkRunnable = AnrMonitorTask

    @JvmStatic
    fun startMonitoring() {
        if (CrashGuard.isIgnored(AnrMonitor::class.java)) return

        try {
            // Runs once immediately, then every 500 ms. Each call adds another repeating task.
            scheduler.scheduleAtFixedRate(
                checkRunnable,
                0,
                500,
                TimeUnit.MILLISECONDS
            )
        } catch (t: Throwable) {
            CrashGuard.report(t, AnrMonitor::class.java)
        }
    }

    // Reports a not-responding state of this app once per distinct main-thread stack trace.
    @JvmStatic
    fun checkProcessErrors(activityManager: ActivityManager?) {
        if (CrashGuard.isIgnored(AnrMonitor::class.java)) return

        try {
            activityManager?.processesInErrorState?.let { errorList ->
                errorList.forEach { process ->

                    if (process.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING &&
                        process.uid == uid) {

                        val mainThread = Looper.getMainLooper().thread
                        val currentStackTrace = TextViewUtils.stackTraceOf(mainThread)

                        // A trace equal to the last reported one is skipped, so a hang seen on
                        // several polls is reported once.
                        if (currentStackTrace != lastStackTrace &&
                            TextViewUtils.shouldReport(mainThread)) {
                            // Set before reporting, so a report that throws is not retried for the
                            // same trace.
                            lastStackTrace = currentStackTrace

                            ReporterRegistry.ReporterFactory.create(
                                process.shortMsg,
                                currentStackTrace
                            ).report()
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            CrashGuard.report(t, AnrMonitor::class.java)
        }
    }

    private object AnrMonitorTask : Runnable {
        override fun run() {
            if (CrashGuard.isIgnored(this)) return

            try {
                val activityManager = FeatureFlags.appContext()
                    .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // Plain Exceptions end this poll silently and other Throwables go to CrashGuard.
                // Nothing escapes, so the schedule keeps running.
                checkProcessErrors(activityManager)
            } catch (e: Exception) {

            } catch (t: Throwable) {
                CrashGuard.report(t, this)
            }
        }
    }
}
