package logging

import android.util.Log
import timber.log.Timber
import java.util.IllegalFormatException

/**
 * The app's tag-based logging facade over Timber. Messages may carry String.format arguments;
 * trees planted here (LanvoTixTree, DefaultLogTree ...) decide what is kept.
 */
object Logger {

    /** A tree the app plants; same contract as Timber's. */
    abstract class LogTree : Timber.Tree()

    /** Logs under one tag. */
    class Tagged(val tag: String?) {
        fun log(message: String?, vararg args: Any?) = write(Log.INFO, tag, null, message, args)
        fun log(t: Throwable?, message: String? = null, vararg args: Any?) = write(Log.ERROR, tag, t, message, args)
        fun log(priority: Int, message: String?, vararg args: Any?) = write(priority, tag, null, message, args)
        fun message(message: String?, vararg args: Any?) = write(Log.INFO, tag, null, message, args)
        fun write(message: String?, vararg args: Any?) = write(Log.INFO, tag, null, message, args)
        fun event(message: String?, vararg args: Any?) = write(Log.INFO, tag, null, message, args)
        fun debug(message: String?, vararg args: Any?) = write(Log.DEBUG, tag, null, message, args)
        fun d(message: String?, vararg args: Any?) = write(Log.DEBUG, tag, null, message, args)
        fun info(message: String?, vararg args: Any?) = write(Log.INFO, tag, null, message, args)
        fun i(message: String?, vararg args: Any?) = write(Log.INFO, tag, null, message, args)
        fun warn(message: String?, vararg args: Any?) = write(Log.WARN, tag, null, message, args)
        fun warn(t: Throwable?, message: String? = null, vararg args: Any?) = write(Log.WARN, tag, t, message, args)
        fun w(message: String?, vararg args: Any?) = write(Log.WARN, tag, null, message, args)
        fun w(t: Throwable?, message: String? = null, vararg args: Any?) = write(Log.WARN, tag, t, message, args)
        fun error(message: String?, vararg args: Any?) = write(Log.ERROR, tag, null, message, args)
        fun error(t: Throwable?, message: String? = null, vararg args: Any?) = write(Log.ERROR, tag, t, message, args)
        fun error(t: Throwable?) = write(Log.ERROR, tag, t, null, emptyArray())
        fun e(message: String?, vararg args: Any?) = write(Log.ERROR, tag, null, message, args)
        fun e(t: Throwable?, message: String? = null, vararg args: Any?) = write(Log.ERROR, tag, t, message, args)
        fun record(t: Throwable?, message: String? = null, vararg args: Any?) = write(Log.ERROR, tag, t, message, args)
        fun report(t: Throwable?, message: String? = null, vararg args: Any?) = write(Log.ASSERT, tag, t, message, args)
    }

    private val untagged = Tagged(null)

    @JvmStatic fun tag(tag: String?) = Tagged(tag)
    @JvmStatic fun t(tag: String?) = Tagged(tag)
    @JvmStatic fun tagged(tag: String?) = Tagged(tag)
    @JvmStatic fun forTag(tag: String?) = Tagged(tag)
    @JvmStatic fun withTag(tag: String?) = Tagged(tag)
    @JvmStatic fun get(tag: String?) = Tagged(tag)
    @JvmStatic fun g(tag: String?) = Tagged(tag)
    @JvmStatic fun getLogger(tag: String?) = Tagged(tag)
    @JvmStatic fun logEvent(tag: String?) = Tagged(tag)

    @JvmStatic fun plant(tree: Timber.Tree) = Timber.plant(tree)
    @JvmStatic fun addLogger(tree: Timber.Tree) = Timber.plant(tree)

    @JvmStatic fun log(message: String?, vararg args: Any?) = untagged.log(message, *args)
    @JvmStatic fun log(t: Throwable?) = untagged.log(t)
    @JvmStatic fun debug(message: String?, vararg args: Any?) = untagged.debug(message, *args)
    @JvmStatic fun d(message: String?, vararg args: Any?) = untagged.d(message, *args)
    @JvmStatic fun d(t: Throwable?, message: String? = null, vararg args: Any?) = write(Log.DEBUG, null, t, message, args)
    @JvmStatic fun info(message: String?, vararg args: Any?) = untagged.info(message, *args)
    @JvmStatic fun i(message: String?, vararg args: Any?) = untagged.i(message, *args)
    @JvmStatic fun i(t: Throwable?) = write(Log.INFO, null, t, null, emptyArray())
    @JvmStatic fun announce(message: String?, vararg args: Any?) = untagged.info(message, *args)
    @JvmStatic fun logFormat(message: String?, vararg args: Any?) = untagged.info(message, *args)
    @JvmStatic fun warn(message: String?, vararg args: Any?) = untagged.warn(message, *args)
    @JvmStatic fun warn(t: Throwable?, message: String? = null, vararg args: Any?) = untagged.warn(t, message, *args)
    @JvmStatic fun w(message: String?, vararg args: Any?) = untagged.w(message, *args)
    @JvmStatic fun warn(t: Throwable?) = untagged.warn(t)
    @JvmStatic fun error(t: Throwable?) = untagged.error(t)
    @JvmStatic fun error(message: String?, vararg args: Any?) = untagged.error(message, *args)
    @JvmStatic fun error(t: Throwable?, message: String? = null, vararg args: Any?) = untagged.error(t, message, *args)
    @JvmStatic fun e(message: String?, vararg args: Any?) = untagged.e(message, *args)
    @JvmStatic fun e(t: Throwable?, message: String? = null, vararg args: Any?) = untagged.e(t, message, *args)
    @JvmStatic fun c(t: Throwable?) = untagged.error(t)
    @JvmStatic fun logError(t: Throwable?, message: String? = null) = untagged.error(t, message)
    @JvmStatic fun logFailure(t: Throwable?, message: String? = null) = untagged.error(t, message)
    @JvmStatic fun errorWithMessage(t: Throwable?, message: String?) = untagged.error(t, message)
    @JvmStatic fun logException(t: Throwable?) = untagged.error(t)
    @JvmStatic fun logIOException(t: Throwable?) = untagged.warn(t)
    @JvmStatic fun record(t: Throwable?) = untagged.record(t)
    @JvmStatic fun report(t: Throwable?) = untagged.report(t)

    private fun write(priority: Int, tag: String?, t: Throwable?, message: String?, args: Array<out Any?>) {
        val text = when {
            message == null -> null
            args.isEmpty() -> message
            else -> try {
                String.format(message, *args)
            } catch (e: IllegalFormatException) {
                message + " " + args.joinToString()
            }
        }
        val tree = if (tag != null) Timber.tag(tag) else Timber.Forest
        if (text == null) tree.log(priority, t) else tree.log(priority, t, "%s", text)
    }
}
