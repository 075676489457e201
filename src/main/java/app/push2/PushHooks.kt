/*
 * Holds push start and stop hooks; both bodies do nothing.
 */
package app.push2

class PushHooks {
    fun onPushStart() {
        // No-op.
    }

    fun onPushStop() {
        // No-op.
    }
}
