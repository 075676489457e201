package util

/**
 * Process-wide flag of the player session; the controls clear it whenever playback is started.
 */
object PlayerSession {
    @JvmField
    var active = false
}
