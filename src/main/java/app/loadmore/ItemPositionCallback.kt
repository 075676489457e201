/*
 * Open class; notifyPosition throws NullPointerException for every position passed in.
 */
package app.loadmore

open class ItemPositionCallback {

    fun notifyPosition(position: Int) {
        throw NullPointerException()
    }

}
