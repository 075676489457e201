/*
 * Floating ball action that carries a list of FloatingBallEntity values with its from string.
 */
package app.floatingball.action

import app.floatball.FloatingBallEntity

data class RefreshFloatingBallAction(
    override val from: String,
    val list: List<FloatingBallEntity>,
) : FloatingBallAction()
