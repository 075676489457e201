/*
 * Records objects whose code threw while reporting is enabled, so callers can later ask isIgnored
 * and skip them. Each report may also pass the throwable to the Facebook SDK's exception analysis
 * and instrumentation store, then hands it to the main-thread rethrow path, which is gated by
 * shouldRethrow.
 */
package app.crash

import android.os.Handler
import android.os.Looper
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

object CrashGuard {
    // Owners whose errors were reported; held weakly.
    @JvmField
    val ignored: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmField
    var enabled = false

    @JvmStatic
    fun enable() {
        enabled = true
    }

    @JvmStatic
    fun report(throwable: Throwable?, owner: Any) {
        // Until enable is called, reports are dropped and no owner is recorded.
        if (!enabled) return
        ignored.add(owner)
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(throwable)
            InstrumentData.Builder.build(throwable, InstrumentData.Type.CrashShield).save()
        }
        rethrowOnMainThread(throwable)
    }

    @JvmStatic
    fun shouldRethrow(): Boolean = false

    @JvmStatic
    fun isIgnored(owner: Any): Boolean = ignored.contains(owner)

    @JvmStatic
    fun rethrowOnMainThread(throwable: Throwable?) {
        if (!shouldRethrow()) return
        Handler(Looper.getMainLooper()).post { throw RuntimeException(throwable) }
    }
}
