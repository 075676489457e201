/*
 * Floating ball action that carries a closeId Long alongside its from string.
 */
package app.floatingball.action

data class TryLoadNextFloatingBallAction(
    override val from: String,
    val closeId: Long,
) : FloatingBallAction()
