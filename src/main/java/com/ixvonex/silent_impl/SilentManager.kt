package com.ixvonex.silent_impl

import android.content.Intent
import app.download2.DownloadRepository
import app.download2.TaskState
import app.silent.SilentQueryResult
import app.silent.SilentState
import app.silent.SilentStateMapper
import app.silent.condition.InstallCondition
import app.silent.condition.MemoryCondition
import app.silent.condition.NetworkCondition
import app.silent.condition.NewUserCondition
import app.silent.condition.TaskDownloadableCondition
import app.silent.condition.TaskExistCondition
import app.silent.config.SilentConfig
import app.silent2.createSilentFileInfo
import app.util.UriUtils
import com.ixvonex.silent_impl.db.SilentDatabase
import com.ixvonex.silent_interface.SilentKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import silent.task.SilentTask
import java.io.File

/**
 * The silent downloads: the packages the remote config lists are recorded as tasks and downloaded
 * in the background once every condition holds; a finished package is installed on request.
 */
object SilentManager {

    /** Records the configured packages and downloads those whose conditions all hold. */
    fun launch(from: String) {
        @Suppress("OPT_IN_USAGE")
        GlobalScope.launch(Dispatchers.IO) {
            val config = SilentConfig()
            for (info in config.getTasks()) {
                val key = info.key ?: continue
                val url = info.url ?: continue
                if (TaskExistCondition(key).isEnabled()) {
                    SilentDatabase.instance.taskDao.insert(
                        SilentTask(key.packageName, key.versionCode, key.channel, url, SilentState.STATE_WAIT.stateCode)
                    )
                }
                val conditions = listOf(
                    NetworkCondition(), MemoryCondition(), NewUserCondition(),
                    InstallCondition(key), TaskDownloadableCondition(key)
                )
                if (conditions.all { it.isEnabled() }) {
                    download(SilentDatabase.instance.taskDao.findTask(key.packageName, key.versionCode, key.channel) ?: continue,
                        config.getSpeedLimit(), from)
                }
            }
        }
    }

    private suspend fun download(task: SilentTask, speedLimit: Int, from: String) {
        setState(task.toSilentKey(), SilentState.STATE_ING)
        DownloadRepository.download(task.url, task, speedLimit, from).collect { state ->
            when (state) {
                is TaskState.Complete -> setState(task.toSilentKey(), SilentState.STATE_DONE)
                is TaskState.Error -> if (SilentDatabase.instance.taskDao.findTask(task.packageName, task.versionCode, task.channel) != null) {
                    setState(task.toSilentKey(), SilentState.STATE_FAIL)
                }
                else -> {}
            }
        }
    }

    private fun setState(key: SilentKey, state: SilentState) =
        SilentDatabase.instance.taskDao.updateState(key.packageName, key.versionCode, key.channel, state.stateCode)

    /** Drops the task of [key] and its downloaded file. */
    fun delete(key: SilentKey, reason: String) {
        SilentDatabase.instance.taskDao.delete(key.packageName, key.versionCode, key.channel)
        File(key.createSilentFileInfo().hashDir).delete()
    }

    fun query(key: SilentKey): SilentQueryResult? =
        SilentDatabase.instance.taskDao.findTask(key.packageName, key.versionCode, key.channel)?.toResult()

    fun query(pkg: String): List<SilentQueryResult?> =
        SilentDatabase.instance.taskDao.findTasks(pkg).map { it.toResult() }

    private fun SilentTask.toResult(): SilentQueryResult? =
        SilentStateMapper.fromStateCode(state)?.let { SilentQueryResult(toSilentKey(), it) }

    /**
     * Opens the system installer on the downloaded package of [key]; false when the download is
     * not done or its file is gone.
     */
    fun pullInstall(key: SilentKey, from: String?): Boolean {
        if (query(key)?.state != SilentState.STATE_DONE) return false
        val file = File(key.createSilentFileInfo().hashDir)
        if (!file.exists()) return false
        val app = SilentApp.app
        val uri = UriUtils.createFileUri(app, file) ?: return false
        app.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION))
        return true
    }
}
