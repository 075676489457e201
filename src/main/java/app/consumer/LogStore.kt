/*
 * Storage contract for ConsumerEntity records: insert, delete by id, list all, and trim to a
 * maximum length.
 */
package app.consumer

interface LogStore {
    fun trim(maxLength : Int)

    fun insert(todo: ConsumerEntity)

    fun delete(logId : String)

    fun getAll() : MutableList<ConsumerEntity>
}
