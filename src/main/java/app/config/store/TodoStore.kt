/*
 * Storage contract for SectionEntity: clear, insert, lookup by key, list all.
 */
package app.config.store

interface TodoStore {
    fun clear()
    fun insert(todo: SectionEntity)
    fun findByKey(key: String):SectionEntity?
    fun getAll():List<SectionEntity>
}
