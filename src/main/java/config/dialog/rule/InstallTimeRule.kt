/*
 * Requires a task filter, then passes when newUser is zero or when the install happened more than
 * newUser days ago.
 */
package config.dialog.rule

import com.ixvonex.activation_interface.ISPActivationDataReader
import com.ixvonex.module.config_dialog_impl.config.DialogSceneType
import config.dialog.Task

class InstallTimeRule : ConfigDialogRule {

    override fun matches(name: String, data: Task, scene: DialogSceneType): Boolean {
        val filter = data.filter ?: return false

        if (filter.newUser == 0) {
            return true
        }

        return System.currentTimeMillis() - ISPActivationDataReader.getInstance().installTime >
                // newUser counts days, so 3 gives 259,200,000 ms. The 24L factor makes the product
                // a Long, so it does not overflow Int.
                filter.newUser * 24L * 60 * 60 * 1000
    }

}
