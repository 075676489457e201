package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import storage.TransmitEntity

/** The bundles kept in buried_point_transmit_table, by key. */
@Dao
interface TransmitDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: TransmitEntity)

    @Query("SELECT * FROM buried_point_transmit_table WHERE transmit_id = :key")
    fun findByKey(key: String): TransmitEntity?

    @Query("DELETE FROM buried_point_transmit_table WHERE transmit_id = :key")
    fun delete(key: String)
}
