/*
 * Floating ball action that carries a failId Long alongside its from string.
 */
package app.floatingball.action

data class TryLoadNextCountFloatingBallAction(
    override val from: String,
    val failId: Long
) : FloatingBallAction()
