/*
 * Checks a task's show frequency against the stored record found by the task name. Only passes
 * while no record exists, and Every always passes. Interval passes when there is no record or when
 * the last show time is more than the configured number of days old.
 */
package config.dialog.rule

import com.ixvonex.module.config_dialog_impl.config.DialogSceneType
import com.ixvonex.module.config_dialog_impl.dao.ConfigDialogDatabase
import config.dialog.ShowFrequency
import config.dialog.Task

class ShowFrequencyRule : ConfigDialogRule {

    override fun matches(name: String, data: Task, scene: DialogSceneType): Boolean {
        // A task without a filter or interval is rejected.
        val interval = data.filter?.interval ?: return false
        when (interval.filterType) {
            ShowFrequency.Only -> {
                // 只弹一次
                val session = ConfigDialogDatabase.instance.configDao.find(name)
                return when {
                    session != null -> {
                        false // 已弹出过，不再弹
                    }
                    else -> {
                        true // 未弹出，弹
                    }
                }
            }
            ShowFrequency.Every -> {
                // 每次弹
                return true
            }
            ShowFrequency.Interval -> {
                // 间隔一段时间
                val session = ConfigDialogDatabase.instance.configDao.find(name)
                return when {
                    session != null -> {
                        // With day 2 the limit is 172,800,000 ms, so a show 47 hours ago
                        // (169,200,000 ms) fails and one 49 hours ago passes.
                        System.currentTimeMillis() - session.lastShowTime > interval.day * 24L * 60 * 60 * 1000
                    }
                    else -> {
                        true // 未弹出，弹
                    }
                }
            }
            else -> {}
        }
        // Any other filter type falls through to here and is rejected.
        return false
    }

}
