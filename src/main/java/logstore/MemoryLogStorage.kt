package logstore

import app.lanvotix.LanvoTixDao
import app.consumer.ConsumerEntity
import app.producer.ProducerEntity

/**
 * Keeps records only in memory for the life of this object. clearAll and clear leave both sets
 * untouched.
 */
class MemoryLogStorage : LanvoTixDao {
    private val pendingLogs = linkedSetOf<ConsumerEntity>()
    private val pendingEntities = linkedSetOf<ProducerEntity>()
    private val storeId: String = "fm"

    override fun getRecords(): List<ConsumerEntity> = pendingLogs.toList()

    override fun save(entity: ConsumerEntity) {
        //ensure there are no two items having the same log id
        pendingLogs.find { it.logId == entity.logId } ?: pendingLogs.add(entity)
    }

    override fun update(entity: ConsumerEntity) {
        pendingLogs.find { it.logId == entity.logId }?.let {
            pendingLogs.remove(it)
        }
        // Unlike save, update replaces an entry with the same logId, and the replacement moves
        // to the end of the set order.
        pendingLogs.add(entity)
    }

    override fun clearAll() {
        //do nothing
    }

    /**
     * An unknown logId does nothing.
     */
    override fun removeReported(logId: String) {
        pendingLogs.find { it.logId == logId }?.let {
            pendingLogs.remove(it)
        }
    }

    override fun getStorageInfo(): String {
        return storeId
    }

    override fun clear() {
        //do nothing
    }

    override fun insert(entity: ProducerEntity) {
        //ensure there are no two items having the same log id
        pendingEntities.find { it.logId == entity.logId } ?: pendingEntities.add(entity)
    }

    override fun markReported(logId: String) {
        pendingEntities.find { it.logId == logId }?.let {
            pendingEntities.remove(it)
        }
    }

    override fun getProducers(): List<ProducerEntity> {
        return pendingEntities.toList()
    }
}
