/*
 * Callback interface that receives an integer state on each change.
 */
package app.refresh

interface StatusListener {

    fun onStatusChanged(state: Int): Unit

}
