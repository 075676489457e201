// Stand-in for the Flurry crash-reporting SDK (not available here). It keeps the version, user id
// and custom keys it is given, and uploads nothing.
package reporting

import android.content.Context

object CrashReporter {
    @Volatile var apiKey: String? = null
    @Volatile var version: String? = null
        private set
    @Volatile var user: String? = null
        private set

    @JvmStatic val reporter = Reporter()

    class Reporter {
        val customKeys = java.util.concurrent.ConcurrentHashMap<String, String>()

        fun setCustomKey(key: String, value: String?) {
            if (value != null) customKeys[key] = value
        }
    }

    class Builder {
        fun enableDebug(enable: Boolean) = this
        fun setLogLevel(level: Int) = this
        fun enableAnr(enable: Boolean) = this
        fun enableNativeCrash(enable: Boolean) = this
        fun setReportStrategy(strategy: ReportStrategy) = this
        fun start(context: Context, key: String) {
            apiKey = key
        }
    }

    @JvmStatic fun setAppVersion(version: String) {
        this.version = version
    }

    /** Error-level log lines with their exception; kept, not sent. */
    val reports = java.util.concurrent.CopyOnWriteArrayList<Throwable>()

    @JvmStatic fun report(tag: String, message: String, t: Throwable) {
        reports.add(t)
    }

    @JvmStatic fun setUserId(id: String) {
        user = id
    }
}

enum class ReportStrategy { DEFAULT_STRATEGY }
