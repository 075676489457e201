package producer

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.producer.ProducerEntity

/** The single logged lines in buried_point_producer_table, before they are joined into a batch. */
@Dao
interface ProducerDao {
    @Query("SELECT * FROM buried_point_producer_table")
    fun getAll(): List<ProducerEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: ProducerEntity)

    @Query("DELETE FROM buried_point_producer_table WHERE log_id = :logId")
    fun delete(logId: String)

    /** Drops the rows whose content is at least maxLength characters long. */
    @Query("DELETE FROM buried_point_producer_table WHERE length(log_content) >= :maxLength")
    fun deleteAll(maxLength: Int)
}
