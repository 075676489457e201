/*
 * Storage contract for ProducerEntity records: add, delete by logId, list, trim.
 */
package app.producer

interface LogStore {
    fun trim(maxLength: Int)

    fun add(todo: ProducerEntity)
    fun delete(logId: String)

    fun getAll(): List<ProducerEntity>
}
