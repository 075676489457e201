/*
 * Single-method callback, so a lambda can receive each dispatched Action.
 */
package videoaction

fun interface ActionListener {

    fun onAction(action: Action)
}
