package com.ixvonex.silent_impl.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import silent.task.SilentTask

/** The silent downloads, one row per key (package, version code, channel). */
@Dao
interface TaskDao {
    @Query("SELECT * FROM silent_task WHERE package_name = :packageName AND version_code = :versionCode AND channel = :channel")
    fun findTask(packageName: String, versionCode: Long, channel: String): SilentTask?

    @Query("SELECT * FROM silent_task WHERE package_name = :packageName")
    fun findTasks(packageName: String): List<SilentTask>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(task: SilentTask)

    @Query("UPDATE silent_task SET state = :state WHERE package_name = :packageName AND version_code = :versionCode AND channel = :channel")
    fun updateState(packageName: String, versionCode: Long, channel: String, state: Int)

    @Query("DELETE FROM silent_task WHERE package_name = :packageName AND version_code = :versionCode AND channel = :channel")
    fun delete(packageName: String, versionCode: Long, channel: String)
}
