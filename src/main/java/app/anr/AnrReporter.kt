/*
 * Uploads stored not-responding records and starts the monitor that creates them.
 * sendAnrReportsOnce is the gate: an atomic flag lets only its first call through. That call sends
 * pending reports when automatic event logging is on, then starts AnrMonitor regardless.
 * sendAnrReports loads every saved report file, keeps the valid ones in InstrumentData order,
 * uploads at most five, and clears reports only when the server answers success.
 */
package app.anr

import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import org.json.JSONArray
import org.json.JSONException

object AnrReporter {

    private val sentFlag = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun sendAnrReportsOnce() {
        if (CrashShieldHandler.isObjectCrashing(AnrReporter::class.java)) return

        try {

            // getAndSet returns the previous value, so only the first call sees false. The flag
            // stays set even if later steps throw, so there is no retry.
            if (sentFlag.getAndSet(true)) return

            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                sendAnrReports()
            }

            AnrMonitor.startMonitoring()
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, AnrReporter::class.java)
        }
    }

    @JvmStatic
    fun sendAnrReports() {
        if (CrashShieldHandler.isObjectCrashing(AnrReporter::class.java)) return

        try {

            // When restricted, nothing is uploaded and no file is cleared.
            if (Utility.isDataProcessingRestricted) return

            val anrFiles = InstrumentUtility.listAnrReportFiles()

            val reports = anrFiles.map { file ->
                InstrumentData.Builder.load(file)
            }

            // Invalid reports are dropped here but not cleared; the order comes from
            // InstrumentData's own compareTo.
            val pendingReports = reports.filter { it.isValid }.sortedWith(ReportComparator)

            // At most five reports are sent per run
            val reportJsonArray = JSONArray().apply {
                // With eight valid reports, indices 0 to 4 are sent.
                for (i in 0 until min(pendingReports.size, 5)) {
                    put(pendingReports[i])
                }
            }

            InstrumentUtility.sendReports("anr_reports", reportJsonArray, GraphRequest.Callback { response ->
                try {
                    // getBoolean throws JSONException when "success" is missing; that exception is
                    // caught and the files are kept.
                    if (response.error == null) {
                        response.getJSONObject()?.let { data ->
                            if (data.getBoolean("success")) {

                                // Clears every valid report loaded in this run, including any
                                // beyond the five sent.
                                pendingReports.forEach { it.clear() }
                            }
                        }
                    }
                } catch (e: JSONException) {

                }
            })
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, AnrReporter::class.java)
        }
    }

    private object ReportComparator : Comparator<InstrumentData> {
        override fun compare(r1: InstrumentData, r2: InstrumentData): Int {
            return r1.compareTo(r2)
        }
    }
}
