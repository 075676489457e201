/*
 * Chooses which configured dialog to show for a scene and shows it. Configured tasks must pass
 * every rule in filterSet, the survivor with the highest priority is chosen by EntryComparator,
 * and getDialogCall pairs its content with a deferred show action that tryShowConfigDialog runs
 * and getMeDialogCall exposes. A launch, a page launch and a config section change each try a show
 * and then run clearDb. The foreground callbacks forward to ConfigDialogFragment.
 */
package com.ixvonex.module.config_dialog_impl

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import checkupdate.CheckUpdateItem
import click.ListItem
import com.ixvonex.activation_interface.ISPActivationDataReader
import com.ixvonex.config_interface.IConfigCenter
import com.ixvonex.module.config_dialog_impl.config.Content
import com.ixvonex.module.config_dialog_impl.config.DialogSceneType
import com.ixvonex.module.config_dialog_impl.dao.ConfigDialogDatabase
import com.ixvonex.module.config_dialog_interface.IConfigDialogLaunch
import ui.dialog.DialogMode
import ui.dialog.DialogType
import config.dialog.ConfigDialogKeys
import config.dialog.MutexConfigSection
import config.dialog.Task
import config.dialog.TasksConfigSection
import config.dialog.rule.ConfigDialogRule
import config.dialog.rule.DeepLinkRule
import config.dialog.rule.InstallTimeRule
import config.dialog.rule.SceneRule
import config.dialog.rule.ShowFrequencyRule
import logging.Logger
import app.ui.overlay.MvvmDialogFragment
import dialog.tracking.ConfigDialogTracker
import app.configdialog.upgrade.ConfigDialogFragment
import app.configdialog.upgrade.putDialogContent
import app.configdialog.upgrade.putSceneType

class ConfigDialogManager : IConfigDialogLaunch {
    /**
     * A task is kept only when all four rules match it, and the set is built once on first use.
     */
    private val filterSet: Set<ConfigDialogRule> by lazy {
        setOf(
            ShowFrequencyRule(),
            InstallTimeRule(),
            SceneRule(),
            DeepLinkRule()
        )
    }

    override fun getCheckUpdateGroup(clickCall: () -> Unit): ListItem {
        return CheckUpdateItem(clickCall)
    }

    /**
     * Deletes stored records whose name is no longer a configured task key; a null getAll result
     * deletes nothing, and exceptions are logged and dropped.
     */
    private fun clearDb() {
        try {
            val list = TasksConfigSection().getTasks().keys
            ConfigDialogDatabase.instance.configDao.apply {
                val all = getAll()
                all?.forEach {
                    if (!list.contains(it.dialogName)) {
                        delete(it.dialogName)
                    }
                }
            }
        } catch (e: Exception) {
            logging.Logger.i(e)
        }
    }

    override fun processLaunch() {
        IConfigCenter.getInstance().apply {
            addSectionChangeListener(ConfigDialogKeys.sectionKey) {
                // The show attempt is posted to the main looper, while clearDb runs directly
                // inside the listener rather than in the posted block.
                Handler(Looper.getMainLooper()).post {
                    tryShowConfigDialog(DialogSceneType.ConfigUpdate)
                }
                clearDb()
            }
        }
        // The first open after an update skips this launch attempt, but the section listener above
        // stays registered either way.
        if (!ISPActivationDataReader.instance.isFirstOpenAfterUpdate) {
            tryShowConfigDialog(DialogSceneType.Launch)
            clearDb()
        }
    }

    override var processFirst: Boolean = true

    override val firstForegroundKey: String = "ConfigDialog"

    override fun getMeDialogCall(): Pair<String?, () -> Unit>? {
        val dialogCall = getDialogCall(DialogSceneType.CheckUpdate)
        // Returns the CheckUpdate dialog's content title together with its show action, or null
        // when no task passes the rules.
        return if (dialogCall != null) dialogCall.first.title to dialogCall.second else null
    }

    override fun onPageFirstForeground(from: String) {
        ConfigDialogFragment.resumePending()
    }

    override fun onProcessFirstForeground(from: String) {
        ConfigDialogFragment.resetShowFlag()
    }

    override fun onFirstForeground(intent: Intent?, from: String) {
        super.onFirstForeground(intent, from)
    }

    override fun transfer(intent: Intent?, beforeIntent: Intent?) {
        super.transfer(intent, beforeIntent)
    }

    override fun pageLaunch() {
        tryShowConfigDialog(DialogSceneType.Launch)
        clearDb()
    }

    private fun tryShowConfigDialog(sceneType: DialogSceneType) {
        getDialogCall(sceneType)?.second?.invoke()
    }

    private fun getDialogCall(sceneType: DialogSceneType): Pair<Content, () -> Unit>? {
        val list = TasksConfigSection().getTasks()
            .filter a@{ entry ->
                filterSet.forEach {
                    if (!it.matches(entry.key, entry.value, sceneType)) {
                        // The labeled return leaves the filter lambda at the first rule that
                        // rejects the entry, so the remaining rules are not checked.
                        return@a false
                    }
                }
                return@a true
            }.maxWithOrNull(EntryComparator)
        // If no task survives, or the chosen task has no content, the result is null and nothing
        // can be shown.
        val content = list?.value?.content ?: return null
        return content to {
            val showing = MvvmDialogFragment.findAddedByType(DialogType.Config)
            // An already added Config-type dialog blocks this one, and the clash is tracked with
            // both dialog names instead.
            if (showing == null) {
                // With mutex enabled, every Config dialog is dismissed; otherwise only the one
                // sharing this task's name is dismissed.
                if (MutexConfigSection().isMutexEnabled) {
                    MvvmDialogFragment.dismissByType(DialogType.Config)
                } else {
                    MvvmDialogFragment.dismissByTypeAndName(DialogType.Config, list.key)
                }
                val permissionSet = hashSetOf(DialogMode.Cover, DialogMode.Append)
                // The fragment is built through its no-argument constructor, and the content and
                // scene type are then written into the same arguments bundle.
                val fragment = ConfigDialogFragment::class.java.newInstance().apply {
                    arguments = Bundle().apply {
                        putSerializable("permissionSet", permissionSet)
                        putString("dialogName", list.key)
                    }
                }
                putDialogContent(fragment.arguments, content)
                putSceneType(fragment.arguments, sceneType)
                ConfigDialogFragment.showDialog(fragment, list.value.actions, sceneType)
            } else {
                ConfigDialogTracker.trackConflict(list.key, showing.dialogName)
            }
        }
    }

    object EntryComparator : Comparator<Map.Entry<String, Task>> {
        // Subtracting 1 lets a later entry win on equal priority
        override fun compare(o1: Map.Entry<String, Task>, o2: Map.Entry<String, Task>): Int {
            // maxWithOrNull compares the current max with the next entry and replaces it on a
            // negative result: priorities 3 then 3 give -1 and the second wins, 4 then 3 give 0
            // and 4 stays, and 3 then 5 give -3 and 5 takes over.
            return o1.value.priority - o2.value.priority - 1
        }

    }
}
