/*
 * Contract for objects that react to a back press and return a Boolean result.
 */
package back.press

interface BackPressListener {
    fun onBackPressed(): Boolean
}
