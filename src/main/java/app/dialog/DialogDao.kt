/*
 * Room data access for the dialog table, keyed by dialogName: insert, look up by name, delete by
 * name, or list every stored record.
 */
package app.dialog

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DialogDao {
    /**
     * With IGNORE, inserting a name that already has a row keeps the old row, so a repeat insert
     * does not update its lastShowTime.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(todo: DialogEntity)

    @Query("SELECT * FROM dialog WHERE dialogName=:dialogName")
    fun find(dialogName: String): DialogEntity?

    @Query("DELETE FROM dialog WHERE dialogName=:dialogName")
    fun delete(dialogName: String)

    @Query("SELECT * FROM dialog")
    fun getAll(): List<DialogEntity>
}
