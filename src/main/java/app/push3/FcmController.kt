/*
 * Reads the fcm controller section's is_open flag, which defaults to false.
 */
package app.push3

import app.function.SectionFunction

class FcmController : SectionFunction("fcm", "controller") {
    val isOpen: Boolean
        get() {
            return function.getBoolean("is_open", false)
        }
}
