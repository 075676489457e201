package app.lanvotix

import app.consumer.ConsumerEntity
import app.producer.ProducerEntity

/**
 * Producer-entity calls and consumer-entity calls are guarded by separate locks in
 * LockedLanvoTixDao.
 */
interface LanvoTixDao {
    fun getProducers(): List<ProducerEntity>

    fun markReported(logId: String)

    fun insert(entity: ProducerEntity)

    fun clear()

    fun getStorageInfo(): String

    fun removeReported(logId: String)

    fun clearAll()

    fun update(entity: ConsumerEntity)

    fun save(entity: ConsumerEntity)

    fun getRecords(): List<ConsumerEntity>
}
