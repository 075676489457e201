/*
 * Walks a throwable's cause chain to test whether any link matches the given classes, either by
 * subtype or by exact class. Every public helper delegates to hasCause, which returns false for a
 * null throwable or an empty class list.
 */
package app.common

import java.io.IOException
import java.io.InterruptedIOException

class Exceptions {
    companion object Checker {
        @JvmStatic
        fun isCausedBy(throwable: Throwable?, vararg causesToCheck: Class<*>): Boolean {
            return hasCause(throwable, true, *causesToCheck)
        }

        @JvmStatic
        fun hasCause(
                throwable: Throwable?, checkSubtypes: Boolean, vararg causesToCheck: Class<*>): Boolean {
            var self: Throwable? = throwable
            while (self != null) {
                for (cause in causesToCheck) {
                    if (checkSubtypes) {
                        // A subtype counts as a match, so a chain holding a SocketException
                        // satisfies isIoException.
                        if (cause.isAssignableFrom(self.javaClass)) {
                            return true
                        }
                    } else {
                        if (cause == self.javaClass) {
                            return true
                        }
                    }
                }
                val next = self.cause
                // Ends the walk when a throwable is its own cause, so a self-referencing chain
                // cannot loop forever.
                if (self === next) {
                    break
                }
                self = next
            }
            return false
        }

        @JvmStatic
        fun isCausedByExact(throwable: Throwable, vararg causesToCheck: Class<*>): Boolean {
            return hasCause(throwable, false, *causesToCheck)
        }

        @JvmStatic
        fun isInterruption(throwable: Throwable): Boolean {
            // Only an exact class counts, so a SocketTimeoutException, which is a subclass of
            // InterruptedIOException, is not treated as an interruption.
            return isCausedByExact(throwable, InterruptedIOException::class.java, InterruptedException::class.java)
        }

        @JvmStatic
        fun isIoException(throwable: Throwable): Boolean {
            return isCausedBy(throwable, IOException::class.java)
        }
    }
}
