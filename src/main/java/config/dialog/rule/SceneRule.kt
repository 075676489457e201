/*
 * Passes only when the task filter lists the current scene; a missing filter or scene list fails.
 */
package config.dialog.rule

import com.ixvonex.module.config_dialog_impl.config.DialogSceneType
import config.dialog.Task

class SceneRule : ConfigDialogRule {

    override fun matches(name: String, data: Task, scene: DialogSceneType): Boolean {
        return data.filter?.getSceneTypes()?.contains(scene) == true
    }

}
