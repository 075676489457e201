/*
 * Store and read a dialog's Content and DialogSceneType as parcelables under fixed Bundle keys. A
 * null bundle is ignored on write and gives null on read.
 */
package app.configdialog.upgrade

import android.os.Bundle
import com.ixvonex.module.config_dialog_impl.config.Content
import com.ixvonex.module.config_dialog_impl.config.DialogSceneType

fun getDialogContent(args: Bundle?) = args?.getParcelable<Content>("config_dialog_content")

fun putDialogContent(args: Bundle?, content: Content?) {
    args?.putParcelable("config_dialog_content", content)
}

fun getSceneType(args: Bundle?) =
    args?.getParcelable<DialogSceneType>("config_dialog_scene")

fun putSceneType(args: Bundle?, scene: DialogSceneType?) {
    args?.putParcelable("config_dialog_scene", scene)
}
