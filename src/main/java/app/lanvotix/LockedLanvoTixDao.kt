/*
 * Routes every LanvoTixDao call to one backing storage chosen on first use, wrapping
 * producer-entity calls in one read-write lock and consumer-entity calls in another. Reads share a
 * lock while writes are exclusive, and the two groups never block each other. getStorageInfo takes
 * no lock.
 */
package app.lanvotix

import app.consumer.ConsumerEntity
import app.producer.ProducerEntity
import app.util.DeviceInfo
import com.ixvonex.buried_point_impl.storage_strategy.LanvoTixStorageFloor
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.write
import logstore.DatabaseLogStorage
import logstore.MemoryLogStorage

/**
 * 对 Dao 执行操作使用 ReadWriteLock 控制线程并发
 */
object LockedLanvoTixDao : LanvoTixDao {
    val instance: LockedLanvoTixDao get() = this
    /**
     * Chosen once, lazily: database storage only when free data space exceeds the floor in
     * megabytes, so a floor of 50 needs more than 52,428,800 bytes; otherwise in-memory storage is
     * used. The choice stays fixed even if the free space changes later.
     */
    private val storage: LanvoTixDao by lazy {
        val diskSpace = DeviceInfo.getAvailableDataBytes()
        if (diskSpace > LanvoTixStorageFloor.getFloor() * 1024 * 1024L) {
            DatabaseLogStorage()
        } else {
            MemoryLogStorage()
        }
    }
    val delegate: LanvoTixDao
        get() = storage
    /**
     * Guards the consumer-entity calls: getRecords, save, update, removeReported and clearAll.
     */
    private val dbLock = ReentrantReadWriteLock()
    /**
     * Guards the producer-entity calls: getProducers, insert, markReported and clear.
     */
    private val cacheLock = ReentrantReadWriteLock()

    override fun getProducers(): List<ProducerEntity> {
        val readLock = cacheLock.readLock()
        readLock.lock()
        // Unlocking in finally keeps a throwing delegate from leaving the read lock held and
        // blocking writers.
        return try {
            delegate.getProducers()
        } finally {
            readLock.unlock()
        }
    }

    override fun markReported(logId: String) {
        cacheLock.write {
            delegate.markReported(logId)
        }
    }

    override fun insert(entity: ProducerEntity) {
        cacheLock.write {
            delegate.insert(entity)
        }
    }

    override fun clear() {
        cacheLock.write {
            delegate.clear()
        }
    }

    /**
     * Takes no lock, so it may run alongside writes of either group.
     */
    override fun getStorageInfo(): String = delegate.getStorageInfo()

    override fun removeReported(logId: String) {
        dbLock.write {
            delegate.removeReported(logId)
        }
    }

    override fun clearAll() {
        dbLock.write {
            delegate.clearAll()
        }
    }

    override fun update(entity: ConsumerEntity) {
        dbLock.write {
            delegate.update(entity)
        }
    }

    override fun save(entity: ConsumerEntity) {
        dbLock.write {
            delegate.save(entity)
        }
    }

    override fun getRecords(): List<ConsumerEntity> {
        val readLock = dbLock.readLock()
        readLock.lock()
        return try {
            delegate.getRecords()
        } finally {
            readLock.unlock()
        }
    }
}
