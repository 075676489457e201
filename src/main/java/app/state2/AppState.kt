/*
 * Holds a global enabled flag, read through a static isEnabled accessor.
 */
package app.state2

object AppState {

    private var enabled: Boolean = false

    @JvmStatic
    fun isEnabled() = enabled
}
