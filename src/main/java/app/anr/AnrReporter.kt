package app.anr

import app.crash.CrashGuard
import app.instrument.ReporterRegistry
import app.instrument.TextViewUtils
import app.sdk.FeatureFlags
import app.util.PermissionHelper
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import org.json.JSONArray
import org.json.JSONException

object AnrReporter {

    private val sentFlag = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun sendAnrReportsOnce() {
        if (CrashGuard.isIgnored(AnrReporter::class.java)) return

        try {

            // The flag is set before any work, so later calls return here even if this run throws.
            if (sentFlag.getAndSet(true)) return

            if (FeatureFlags.isAnrReportEnabled()) {
                sendAnrReports()
            }

            // Monitoring starts whether or not ANR report sending is enabled.
            AnrMonitor.startMonitoring()
        } catch (t: Throwable) {
            CrashGuard.report(t, AnrReporter::class.java)
        }
    }

    @JvmStatic
    fun sendAnrReports() {
        if (CrashGuard.isIgnored(AnrReporter::class.java)) return

        try {

            // Returns before any ANR file is read.
            if (PermissionHelper.isDisabled()) return

            val anrFiles = TextViewUtils.listAnrFiles()

            val reports = anrFiles.map { file ->
                ReporterRegistry.ReporterFactory.fromFile(file)
            }

            // Keeps only pending reports, ordered by ReporterRegistry's compareTo, so the earliest
            // in that order are sent first.
            val pendingReports = reports.filter { it.isPending() }.sortedWith(ReportComparator)

            // At most five reports are sent per run
            val reportJsonArray = JSONArray().apply {
                // For example, with 8 pending reports only indices 0 to 4 are sent.
                for (i in 0 until min(pendingReports.size, 5)) {
                    put(pendingReports[i])
                }
            }

            // Reports are marked sent only when error is null and "success" is true. A
            // JSONException leaves them pending.
            TextViewUtils.postReports("anr_reports", reportJsonArray) { response ->
                try {
                    if (response.error == null) {
                        response.jsonObject?.let { data ->
                            if (data.getBoolean("success")) {

                                pendingReports.forEach { it.markSent() }
                            }
                        }
                    }
                } catch (e: JSONException) {

                }
            }
        } catch (t: Throwable) {
            CrashGuard.report(t, AnrReporter::class.java)
        }
    }

    private object ReportComparator : Comparator<ReporterRegistry> {
        override fun compare(r1: ReporterRegistry, r2: ReporterRegistry): Int {
            return r1.compareTo(r2)
        }
    }
}
