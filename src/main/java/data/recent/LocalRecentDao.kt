/*
 * Declares storage for recent entries: list all, find by id, insert, delete, clear.
 */
package data.recent

interface LocalRecentDao {
    fun getAll(): List<LocalRecent>

    fun findById(id: String): LocalRecent?

    fun insert(todo: LocalRecent)

    fun delete(id: String)

    fun clear()
}
