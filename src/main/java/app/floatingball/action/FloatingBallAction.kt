/*
 * Sealed root of the floating ball actions; every subclass must supply a from string.
 */
package app.floatingball.action

sealed class FloatingBallAction {
    abstract val from: String
}
