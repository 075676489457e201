/*
 * Callback interface with a single method that signals a change and carries no data.
 */
package app.util.callback

interface ActionCallback {

    fun notifyChanged()

}
