/*
 * Sealed preview events, where the singleton Cleared is the only case.
 */
package app.ui.moves

sealed class Event {
    object Cleared : Event()
}
