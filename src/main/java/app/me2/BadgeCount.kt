/*
 * Turns a count into badge text, showing 100 or more as "99+" and flagging -1 as unknown.
 */
package app.me2

class BadgeCount(val count: Int) {
    val isNonZero: Boolean = count > 0

    val text: String
    val isUnknown: Boolean

    init {
        this.isUnknown = count == -1
        if (count < 100) {
            text = count.toString()
        } else {
            text = "99+"
        }
    }
}
