/*
 * Passes every task unless its click action is a deep link. A deep-link task passes only when the
 * app can resolve a view intent built from the action's URL and optional package.
 */
package config.dialog.rule

import android.content.Intent
import android.net.Uri
import appkit.IntentUtils
import com.ixvonex.module.config_dialog_impl.ConfigDialogApp
import com.ixvonex.module.config_dialog_impl.config.DialogSceneType
import config.dialog.ClickAction
import config.dialog.Task

class DeepLinkRule : ConfigDialogRule {

    override fun matches(name: String, data: Task, scene: DialogSceneType): Boolean {
        val action = data.content?.action
        val actionType = action?.type
        return when (actionType) {
            ClickAction.DeepLink -> {
                val application = ConfigDialogApp.getApp()
                val intent = Intent().apply {
                    setAction(Intent.ACTION_VIEW)
                    // action is non-null here because its type matched DeepLink.
                    setData(Uri.parse(action!!.url))
                    // A null or blank package leaves the intent unrestricted, so any app that can
                    // handle the URL counts.
                    action.pkg?.takeIf { it.isNotBlank() }?.let { pkg ->
                        setPackage(pkg)
                    }
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                IntentUtils.canResolveIntent(application, intent)
            }
            else -> {
                // Tasks with no content or action, or with any other action type, are not filtered
                // by this rule.
                true
            }
        }
    }
}
