/*
 * Polls the system list of processes in an error state every 500 ms on one background thread. When
 * this app's own uid is reported as not responding, it captures the main thread's stack trace and
 * saves it as an instrument record. startMonitoring schedules the task object, whose run gets the
 * ActivityManager from the SDK's application context and passes it to checkProcessErrors. The only
 * state kept between runs is lastStackTrace. Each entry point first asks CrashShieldHandler
 * whether this object is marked as crashing, and sends any throwable to it.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

object AnrMonitor {

    /**
     * Read once when the object is initialized and matched against each error entry, so other
     * apps' entries are ignored.
     */
    private val uid: Int = Process.myUid()

    /**
     * There is one worker thread, so scheduled checks run one after another and never overlap.
     */
    private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    /**
     * Holds the last saved trace; a trace equal to it is skipped, so a long freeze polled many
     * times yields one record.
     */
    private var lastStackTrace: String? = ""

    private val checkRunnable = AnrMonitorTask

    @JvmStatic
    fun startMonitoring() {
        if (CrashShieldHandler.isObjectCrashing(AnrMonitor::class.java)) return

        try {
            // The first check runs at once and then every 500 ms; each extra call schedules one
            // more copy of the task.
            scheduler.scheduleAtFixedRate(
                checkRunnable,
                0,
                500,
                TimeUnit.MILLISECONDS
            )
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, AnrMonitor::class.java)
        }
    }

    // Reports a not-responding state of this app once per distinct main-thread stack trace.
    @JvmStatic
    fun checkProcessErrors(activityManager: ActivityManager?) {
        if (CrashShieldHandler.isObjectCrashing(AnrMonitor::class.java)) return

        try {
            // The system returns null when no process is in an error state, and then nothing
            // happens.
            activityManager?.processesInErrorState?.let { errorList ->
                errorList.forEach { process ->

                    if (process.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING &&
                        process.uid == uid) {

                        val mainThread = Looper.getMainLooper().thread
                        val currentStackTrace = InstrumentUtility.getStackTrace(mainThread)

                        // Saves only when the trace changed and the SDK utility flags the main
                        // thread; otherwise lastStackTrace stays as it is.
                        if (currentStackTrace != lastStackTrace &&
                            InstrumentUtility.isSDKRelatedThread(mainThread)) {
                            // Updated before save, so a failing save is not retried for the same
                            // trace.
                            lastStackTrace = currentStackTrace

                            InstrumentData.Builder.build(
                                process.shortMsg,
                                currentStackTrace
                            ).save()
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, AnrMonitor::class.java)
        }
    }

    private object AnrMonitorTask : Runnable {
        override fun run() {
            if (CrashShieldHandler.isObjectCrashing(this)) return

            try {
                val activityManager = FacebookSdk.getApplicationContext()
                    .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                checkProcessErrors(activityManager)
            } catch (e: Exception) {

            } catch (t: Throwable) {
                CrashShieldHandler.handleThrowable(t, this)
            }
        }
    }
}
