/*
 * Callback interface with two no-argument hooks, onStart and onComplete.
 */
package listener

abstract interface ProgressListener {
    fun onStart()
    fun onComplete()
}
