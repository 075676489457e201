/*
 * Sealed base for bus actions; every subtype must report its source via getFrom.
 */
package app.floatingball2

sealed class FloatingBallAction {
    abstract fun getFrom(): String
}
