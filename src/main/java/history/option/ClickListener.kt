/*
 * A single callback with no arguments; the history option dialog implements it to cancel itself.
 */
package history.option

interface ClickListener {
    fun onClick()
}
