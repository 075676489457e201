package silent.task

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.ixvonex.silent_interface.SilentKey

/**
 * One silent download: the package, version and channel it is for (its key), the url it comes
 * from and its state (a SilentState code).
 */
@Entity(tableName = "silent_task", primaryKeys = ["package_name", "version_code", "channel"])
data class SilentTask(
    @ColumnInfo(name = "package_name") val packageName: String,
    @ColumnInfo(name = "version_code") val versionCode: Long,
    @ColumnInfo(name = "channel") val channel: String,
    @ColumnInfo(name = "url") val url: String,
    @ColumnInfo(name = "state") val state: Int
) {
    fun toSilentKey(): SilentKey = SilentKey(packageName, versionCode, channel)
}
