/*
 * One row of the dialog table: a caller-supplied dialog name as primary key, plus a Long
 * lastShowTime column.
 */
package app.dialog

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "dialog")
data class DialogEntity(@PrimaryKey(autoGenerate = false)val dialogName: String,
                        @ColumnInfo(name = "lastShowTime")val lastShowTime: Long) {

    override fun toString(): String {
        return "ConfigDialogEntity(dialogName=$dialogName, lastShowTime=$lastShowTime)"
    }
}
