package dialog

import java.util.LinkedList

/**
 * The dialogs waiting to be shown one after another. Screens that would open a full-screen view
 * (the lock-screen player) check that nothing is queued first.
 */
class DialogQueue {
    companion object {
        private val pending = LinkedList<String>()

        @Synchronized
        fun add(name: String) {
            pending.add(name)
        }

        @Synchronized
        fun remove(name: String) {
            pending.remove(name)
        }

        @Synchronized
        fun isEmpty(): Boolean = pending.isEmpty()

        /** The queued dialogs in order, for logs: "[rate, upgrade]". */
        @Synchronized
        fun describe(): String = pending.toString()
    }
}
