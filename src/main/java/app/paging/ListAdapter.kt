/*
 * Describes an adapter exposing mutable items, range-change notices and an enabled flag.
 */
package app.paging

interface ListAdapter {

    val items: MutableList<Any>

    fun notifyItemRange(positionStart: Int, itemCount: Int)

    fun setEnabled(enable: Boolean)

}
