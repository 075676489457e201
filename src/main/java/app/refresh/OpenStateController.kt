/*
 * Contract for starting, stopping and querying an open state.
 */
package app.refresh

interface OpenStateController {

    fun start(): Boolean

    fun stop(): Boolean

    fun isOpen(): Boolean
}
