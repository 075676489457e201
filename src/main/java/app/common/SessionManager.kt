package app.common

import android.os.SystemClock

/** The current session: when it started and the values kept for it. */
class SessionManager private constructor() {
    var startTime = 0L
        private set
    private val values = HashMap<String, Any?>()

    fun start() {
        startTime = SystemClock.elapsedRealtime()
    }

    fun put(key: String, value: Any?) = synchronized(values) { values[key] = value }

    fun get(key: String): Any? = synchronized(values) { values[key] }

    /** Drops everything kept for this session. */
    fun clear() = synchronized(values) { values.clear() }

    companion object {
        private val INSTANCE = SessionManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
