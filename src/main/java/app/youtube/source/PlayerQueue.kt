/*
 * Index-based contract that QueuePlayer implements for looking up, appending and jumping between
 * queue items.
 */
package app.youtube.source

interface PlayerQueue {
    fun getItem(index: Int): QueueItem?
    fun getCurrentIndex(): Int
    fun skipTo(index: Int): Boolean
    fun isEmpty(): Boolean
    fun addItems(items: List<QueueItem>)
}
