/*
 * Passes when the stored task matching the key's package, version code and channel is in the wait
 * or fail state.
 */
package app.silent.condition

import app.silent.SilentState
import app.status.StatusProvider
import com.ixvonex.silent_impl.db.SilentDatabase
import com.ixvonex.silent_interface.SilentKey

class TaskDownloadableCondition(private val key: SilentKey) : StatusProvider {

    private val tag = "task_can_download"

    override fun getName(): String {
        return tag
    }

    override fun isEnabled(): Boolean {
        val taskInfo = SilentDatabase.instance.taskDao.findTask(
            key.packageName,
            key.versionCode,
            key.channel
        )
        // A missing task makes state null, which matches neither state code, so the check returns
        // false.
        val state = taskInfo?.state
        return (state == SilentState.STATE_WAIT.stateCode
                || state == SilentState.STATE_FAIL.stateCode)
    }

}
