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
    private val content by lazy {
        getDialogContent(arguments)
    }
    private val sceneType by lazy {
        getSceneType(arguments)
    }

    override fun getDialogType(): DialogType = configType
    override fun createMainViewModel() = getCurrentPageViewModel<ConfigDialogViewModel>().apply {
        this.content.value = this@ConfigDialogFragment.content
        source.value = dialogName
        this.sceneType.value = this@ConfigDialogFragment.sceneType
    }

    override fun createDataBindingConfig() =
        DataBindingConfig(LayoutIds.configDialog, BR.viewModel)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        ConfigDialogTracker.trackNoticePopup("close", dialogName, sceneType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = content?.isCanClose ?: false
        ConfigDialogTracker.trackNoticePopup("show", dialogName, sceneType)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.decorView?.apply {
            setBackgroundColor(Color.TRANSPARENT)
            try {
                val data = DialogEntity(dialogName, System.currentTimeMillis())
                ConfigDialogDatabase.get().getConfigDao().insert(data)
            } catch (e: Exception) {
                Logger.i(e)
            }
        }
    }

    companion object : ForegroundSwitchCallback(), LaunchActivityCallback {
        // Both parents provide a tag; join them.
        override fun getCallbackTag(): String {
            return super<ForegroundSwitchCallback>.getCallbackTag() + "-" +
                super<LaunchActivityCallback>.getCallbackTag()
        }

        override fun getCallbackName(): String {
            return "config_dialog"
        }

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
                pendingShow = null
                showDialog(it.first, it.second, it.third, dependActivity)
            }
        }

        override fun onActivityResumed(activity: Activity) {
            if (!isShowFlagSet()) {
                showPendingDialog(activity)
            }
        }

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
            if (isForeground() && (dependActivity
                    ?: ActivityStackManager.getTopResumedActivity()) is BasePage
            ) {
                dialog.dispatchShow(
                    showType,
                    dependActivity?.getSupportFragmentManager()
                )
            } else {
                // 退到后台、当前页面不支持或退出到启动页之后，不显示 Dialog。
                val cached = pendingShow?.first
                if (cached != null && cached != dialog) {
                    ConfigDialogTracker.trackNoticePopup(
                        "drop_cache",
                        pendingShow?.first?.dialogName.toString(),
                        dialogSceneType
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
