/*
 * Stores consumer records and producer entities by forwarding each storage operation to the
 * database. The consumer methods and the producer methods never share a DAO. The companion object
 * offers a size check that measures content as UTF-8 bytes plus a reserved allowance against a 1
 * MiB limit. When that limit is reached, it logs a preview of the content.
 */
package logstore

import app.lanvotix.LanvoTixDao
import app.consumer.ConsumerEntity
import logging.Logger
import app.producer.ProducerEntity
import com.ixvonex.buried_point_impl.db.LanvoTixDatabase

/**
 * Every call goes to the shared LanvoTixDatabase instance. Consumer records use consumerDao and
 * producer entities use eventDao.
 */
class DatabaseLogStorage : LanvoTixDao {

    override fun getRecords(): List<ConsumerEntity> {
        return LanvoTixDatabase.instance.consumerDao.getAll()
    }

    override fun save(entity: ConsumerEntity) {
        LanvoTixDatabase.instance.consumerDao.insert(entity)
    }

    override fun update(entity: ConsumerEntity) {
        // Same call as save: the row with this log_id is replaced.
        LanvoTixDatabase.instance.consumerDao.insert(entity)
    }

    override fun clearAll() {
        // Passes the same constant that clear passes to the producer DAO.
        LanvoTixDatabase.instance.consumerDao.deleteAll(1048076)
    }

    override fun removeReported(logId: String) {
        LanvoTixDatabase.instance.consumerDao.delete(logId)
    }

    override fun getStorageInfo(): String {
        return storeId
    }

    /**
     * This is a plain property initialiser, so it is set during construction and getStorageInfo
     * above never sees it unset.
     */
    private val storeId: String = "rm"

    override fun clear() {
        LanvoTixDatabase.instance.eventDao.deleteAll(1048076)
    }

    override fun insert(entity: ProducerEntity) {
        LanvoTixDatabase.instance.eventDao.insert(entity)
    }

    override fun markReported(logId: String) {
        LanvoTixDatabase.instance.eventDao.delete(logId)
    }

    override fun getProducers(): List<ProducerEntity> {
        return LanvoTixDatabase.instance.eventDao.getAll()
    }

    companion object {
        /**
         * 1024 * 1024 = 1048576 bytes; isOversized compares against this value.
         */
        private const val MAX_ITEM_SIZE = 1024 * 1024
        private const val MAX_ITEM_FULL_DATA_TAG = 1024
        private const val RESERVED_COLUMN_SIZE = 482

        /**
         * Returns true when UTF-8 length plus the reserved 482 reaches the limit. For example,
         * content of 1048094 bytes gives 1048094 + 482 = 1048576, which is flagged. The logged
         * preview keeps at most 1024 characters, not bytes.
         */
        fun isOversized(logId: String, logContent: String): Boolean {
            val length = logContent.utf8Length()
            if (length + RESERVED_COLUMN_SIZE >= MAX_ITEM_SIZE) {
                val contentPreview = logContent.substring(0, minOf(MAX_ITEM_FULL_DATA_TAG, logContent.length))
                Logger.warn("insertProducer id: %s, content(%s): %s", logId, length, contentPreview)
                return true
            }
            return false
        }

        /**
         * Counts UTF-8 bytes without encoding the string. For example, "aé中😀" gives 1 + 2 + 3 + 4
         * = 10. The emoji's high surrogate adds 4 and its low surrogate adds 0, so a lone low
         * surrogate also counts 0.
         */
        fun String.utf8Length(): Int {
            var count = 0
            for (ch in this) {
                count += when {
                    ch.code <= 0x7F -> 1
                    ch.code <= 0x7FF -> 2
                    ch.isHighSurrogate() -> 4
                    ch.isLowSurrogate() -> 0
                    else -> 3
                }
            }
            return count
        }
    }
}
