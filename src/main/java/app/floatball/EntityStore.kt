/*
 * Contract for storing floating-ball entities: append one, read all, clear all.
 */
package app.floatball

interface EntityStore {
    fun add(todo: FloatingBallEntity)
    fun getAll(): List<FloatingBallEntity>
    fun clear()
}
