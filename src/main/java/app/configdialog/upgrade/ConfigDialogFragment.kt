/*
 * Shows a configured notice dialog and controls when it may appear. The fragment takes its content
 * and scene from its arguments and passes them, with its name, to ConfigDialogViewModel. The
 * content decides whether the dialog can be cancelled, each start is saved in
 * ConfigDialogDatabase, and show and close events are tracked. The companion is a process-wide
 * activity-lifecycle callback. Its showDialog shows the dialog at once only while the app is in
 * the foreground on a BasePage; otherwise it keeps the dialog as the single pending one. The
 * pending dialog is shown on a later activity resume, unless the launch flag set by
 * onLaunchCreated is up; resumePending clears that flag.
 */
package app.configdialog.upgrade

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import app.activity.ActivityStackManager
import app.dialog.DialogEntity
import app.ext.getSupportFragmentManager
import app.page.BasePage
import app.ui.overlay.MvvmDialogFragment
import com.ixvonex.module.config_dialog_impl.config.DialogSceneType
import com.ixvonex.module.config_dialog_impl.config_dialog.ConfigDialogViewModel
import com.ixvonex.module.config_dialog_impl.dao.ConfigDialogDatabase
import databinding.DataBindingConfig
import dialog.tracking.BR
import dialog.tracking.ConfigDialogTracker
import dialog.tracking.LayoutIds
import lifecycle.activity.ForegroundSwitchCallback
import lifecycle.activity.LaunchActivityCallback
import logging.Logger
import ui.dialog.DialogMode
import ui.dialog.DialogType

class ConfigDialogFragment : MvvmDialogFragment<ConfigDialogViewModel>() {
    private val configType = DialogType.Config
    /**
     * Lazy, so the arguments are read only after they have been attached. Both values are null
     * when the arguments are missing.
     */
    private val content by lazy {
        getDialogContent(arguments)
    }
    private val sceneType by lazy {
        getSceneType(arguments)
    }

    override val dialogType: DialogType get() = configType
    /**
     * Copies the content, source name and scene into the view model's holders each time it is
     * created.
     */
    override fun createMainViewModel() = getCurrentPageViewModel(ConfigDialogViewModel::class.java).apply {
        getContent().value = this@ConfigDialogFragment.content
        getSource().value = dialogName
        getSceneType().value = this@ConfigDialogFragment.sceneType
    }

    override fun createDataBindingConfig() =
        DataBindingConfig(LayoutIds.fragment_config_dialog, BR.viewModel)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Touching outside never closes the dialog, even when it is cancelable.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Tracked only on cancel (e.g. back press), not when the dialog is dismissed in code.
        ConfigDialogTracker.trackNoticePopup("close", dialogName, sceneType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing content makes the dialog not cancelable.
        isCancelable = content?.canClose ?: false
        ConfigDialogTracker.trackNoticePopup("show", dialogName, sceneType)
    }

    override fun onStart() {
        super.onStart()
        // Runs only when the dialog window has a decor view. onStart fires again after the app
        // returns to the foreground, so one dialog can insert several rows.
        dialog?.window?.decorView?.apply {
            setBackgroundColor(Color.TRANSPARENT)
            try {
                val data = DialogEntity(dialogName, System.currentTimeMillis())
                ConfigDialogDatabase.instance.configDao.insert(data)
            } catch (e: Exception) {
                // A failed insert is logged and not rethrown, so the dialog still shows.
                Logger.i(e)
            }
        }
    }

    companion object : ForegroundSwitchCallback(), LaunchActivityCallback {
        // Both parents provide a tag; join them.
        override val tag: String
            get() = super<ForegroundSwitchCallback>.tag + "-" +
                super<LaunchActivityCallback>.tag

        override val callbackName: String
            get() = "config_dialog"

        /**
         * Both parents declare these lifecycle methods, so each override names which parent
         * handles it.
         */
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
            super<LaunchActivityCallback>.onActivityCreated(activity, savedInstanceState)

        override fun onActivityStarted(activity: Activity) = super<ForegroundSwitchCallback>.onActivityStarted(activity)

        override fun onActivityPaused(activity: Activity) = super<ForegroundSwitchCallback>.onActivityPaused(activity)

        override fun onActivityStopped(activity: Activity) = super<ForegroundSwitchCallback>.onActivityStopped(activity)

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) =
            super<ForegroundSwitchCallback>.onActivitySaveInstanceState(activity, outState)

        override fun onActivityDestroyed(activity: Activity) = super<LaunchActivityCallback>.onActivityDestroyed(activity)

        /**
         * Companion state is shared by every ConfigDialogFragment in the process.
         */
        private var shouldShow = false

        fun isShowFlagSet(): Boolean {
            return shouldShow
        }

        override fun onLaunchCreated(activity: Activity, savedInstanceState: Bundle?) {
            setShowFlag(true)
        }

        fun setShowFlag(value: Boolean) {
            shouldShow = value
        }

        private var pendingShow: Triple<ConfigDialogFragment, List<DialogMode>, DialogSceneType?>? =
            null

        internal fun showPendingDialog(dependActivity: Activity? = null) {
            pendingShow?.let {
                // The pending slot is cleared before showDialog runs, so if the dialog has to be
                // cached again, the new entry is the one kept.
                pendingShow = null
                showDialog(it.first, it.second, it.third, dependActivity)
            }
        }

        override fun onActivityResumed(activity: Activity) {
            if (!isShowFlagSet()) {
                showPendingDialog(activity)
            }
        }

        /**
         * Shows the pending dialog only if the launch flag was up, then always clears the flag.
         * With no activity passed, showDialog falls back to the top resumed activity.
         */
        internal fun resumePending() {
            if (isShowFlagSet()) {
                showPendingDialog()
            }
            setShowFlag(false)
        }

        internal
        fun resetShowFlag() {
            setShowFlag(false)
        }

        fun showDialog(
            dialog: ConfigDialogFragment,
            showType: List<DialogMode>,
            dialogSceneType: DialogSceneType?,
            dependActivity: Activity? = null
        ) {
            // With no dependActivity, the check uses the top resumed activity, and dispatchShow
            // receives a null fragment manager.
            if (isForeground() && (dependActivity
                    ?: ActivityStackManager.getTopResumedActivity()) is BasePage<*>
            ) {
                dialog.dispatchShow(
                    showType,
                    dependActivity?.getSupportFragmentManager()
                )
            } else {
                // 退到后台、当前页面不支持或退出到启动页之后，不显示 Dialog。
                val cached = pendingShow?.first
                // Only one dialog can wait at a time. Replacing a different cached dialog is
                // tracked as "drop_cache"; re-caching the same instance is not.
                if (cached != null && cached != dialog) {
                    ConfigDialogTracker.trackNoticePopup(
                        "drop_cache",
                        pendingShow?.first?.dialogName.toString(),
                        pendingShow?.third
                    )
                }
                pendingShow = Triple(
                    dialog,
                    showType,
                    dialogSceneType
                )
            }
        }
    }
}
