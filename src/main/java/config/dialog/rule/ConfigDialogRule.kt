/*
 * Contract for a check that matches a named dialog task against a scene.
 */
package config.dialog.rule

import com.ixvonex.module.config_dialog_impl.config.DialogSceneType
import config.dialog.Task

interface ConfigDialogRule {

    fun matches(name: String, data: Task, scene: DialogSceneType): Boolean

}
