/*
 * Passes only when the database holds no task matching the key's package name, version code and
 * channel.
 */
package app.silent.condition

import app.status.StatusProvider
import com.ixvonex.silent_impl.db.SilentDatabase
import com.ixvonex.silent_interface.SilentKey

class TaskExistCondition(private val key: SilentKey) : StatusProvider {

    private val tag = "task_exist"

    override fun getName(): String {
        return tag
    }

    override fun isEnabled(): Boolean {
        return SilentDatabase.instance.taskDao.findTask(
            key.packageName,
            key.versionCode,
            key.channel
        ) == null
    }

}
