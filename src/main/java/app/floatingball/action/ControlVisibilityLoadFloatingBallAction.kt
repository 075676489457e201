/*
 * Floating ball action that carries a show flag together with its from string.
 */
package app.floatingball.action

data class ControlVisibilityLoadFloatingBallAction(
    override val from: String,
    val show: Boolean
) : FloatingBallAction()
