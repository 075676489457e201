/*
 * Installs a default uncaught-exception handler that saves SDK-related crashes as instrument
 * reports, then passes every exception on to the handler that was installed before it. enable also
 * uploads saved reports when auto-logging of app events is on. The upload sends at most five
 * reports, and the callback clears the reports it was given only when the server answers with
 * success true.
 */
package crashreport

import android.util.Log
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.Utility
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import org.json.JSONArray
import org.json.JSONException

class CrashReportHandler(private val previousHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {

    class UploadCallback(private val list: List<InstrumentData>) : GraphRequest.Callback {
        override fun onCompleted(response: GraphResponse) {
            try {
                // Reports are cleared only when the response has no error and its JSON holds
                // success true; a missing JSON object leaves them in place.
                if (response.error == null) {
                    val success = response.getJSONObject()?.getBoolean("success")
                    if (success != null && success == true) {
                        for (item in list) {
                            item.clear()
                        }
                    }
                }
            } catch (e: JSONException) {
                // Ignored; the reports are not cleared.
            }
        }
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        // Only SDK-related exceptions are analyzed and saved; all others go straight to the
        // previous handler.
        if (InstrumentUtility.isSDKRelatedException(e)) {
            ExceptionAnalyzer.execute(e)
            InstrumentData.Builder
                .build(e, InstrumentData.Type.CrashReport)
                .save()
        }
        // Chaining keeps the earlier default behavior; when there was no previous handler, nothing
        // further happens.
        previousHandler?.uncaughtException(t, e)
    }

    companion object Installer {
        private var instance: CrashReportHandler? = null
        private val logTag = CrashReportHandler::class.java.canonicalName

        fun uploadCrashReports() {
            // Nothing is read or sent while data processing is restricted.
            if (Utility.isDataProcessingRestricted) {
                return
            }
            val grouped = InstrumentUtility
                    .listExceptionReportFiles()
                    .map { InstrumentData.Builder.load(it) }
                    .filter { it.isValid }
                    .sortedWith(ReportTimeComparator.instance)
            val array = JSONArray()

            // Caps the batch at five: with 8 valid reports, min(8, 5) puts indices 0 to 4 into the
            // array.
            for (i in 0 until Math.min(grouped.size, 5)) {
                array.put(grouped[i])
            }
            InstrumentUtility.sendReports("crash_reports", array, UploadCallback(grouped))
        }

        @JvmStatic
        @Synchronized
        fun enable() {
            // The upload runs on every call, even when the handler is already installed; only the
            // installation is guarded.
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                uploadCrashReports()
            }
            if (instance != null) {
                Log.w(logTag, "Already enabled!")
                return
            }
            // Captures the current default before replacing it, so the new handler can chain to
            // it.
            val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
            instance = CrashReportHandler(previousHandler)
            Thread.setDefaultUncaughtExceptionHandler(instance)
        }

        class ReportTimeComparator : Comparator<InstrumentData> {
            override fun compare(o1: InstrumentData, o2: InstrumentData): Int {
                return o1.compareTo(o2)
            }

            companion object {
                val instance = ReportTimeComparator()
            }
        }
    }
}
