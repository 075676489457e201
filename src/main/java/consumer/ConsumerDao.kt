package consumer

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.consumer.ConsumerEntity

/** The upload batches waiting in buried_point_consumer_table. */
@Dao
interface ConsumerDao {
    @Query("SELECT * FROM buried_point_consumer_table")
    fun getAll(): List<ConsumerEntity>

    /** Replaces a batch with the same log_id (a retry's higher send_count). */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: ConsumerEntity)

    @Query("DELETE FROM buried_point_consumer_table WHERE log_id = :logId")
    fun delete(logId: String)

    /** Drops the rows whose content is at least maxLength characters long. */
    @Query("DELETE FROM buried_point_consumer_table WHERE length(log_content) >= :maxLength")
    fun deleteAll(maxLength: Int)
}
