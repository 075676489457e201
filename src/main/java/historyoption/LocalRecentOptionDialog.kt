/*
 * A full-screen option dialog for the local recent history list, whose items are laid out by a
 * flexbox through data binding. The data-binding config passes in the child fragment manager, this
 * dialog as the click proxy, a shared click handler and a fade animator. Any click through the
 * proxy closes the dialog. The dialog also dismisses itself whenever it pauses, so it never
 * outlives the page that showed it.
 */
package historyoption

import android.graphics.Color
import android.view.ViewGroup
import com.google.android.flexbox.FlexboxLayout
import com.ixvonex.module.history_impl.local_recent.option.LocalRecentOptionViewModel
import app.flexbox.FlexItemConfig
import app.history4.HistoryBindingIds
import app.history4.HistoryIds
import app.history4.HistoryClickHandler
import app.ui.overlay.MvvmDialogFragment
import app.ui3.FadeAnimator
import ui.dialog.DialogType
import history.option.ClickListener

class LocalRecentOptionDialog : MvvmDialogFragment<LocalRecentOptionViewModel>(), FlexItemConfig,
    ClickListener {
    override val itemLayout: Int
        get() = HistoryIds.LOCAL_RECENT_OPTION_ITEM
    override val ownerVariableId: Int =
        HistoryIds.LOCAL_RECENT_OPTION_LAY
    override val itemVariableId: Int = HistoryIds.d
    override val layoutVariableId: Int = history.BR.gravity
    override val dialogType: DialogType = DialogType.Manual
    override val classDialogName: String = "historyInsideOption"

    /**
     * The view model is scoped to the current page, so the dialog and its host page share the same
     * instance.
     */
    override fun createMainViewModel(): LocalRecentOptionViewModel =
        getCurrentPageViewModel(LocalRecentOptionViewModel::class.java)

    /**
     * The FlexItemConfig defaults are built first, and the dialog-specific parameters are added on
     * top of them.
     */
    override fun createDataBindingConfig() = super<FlexItemConfig>.createDataBindingConfig().apply {
        addBindingParam(HistoryBindingIds.MANAGER, childFragmentManager)
        addBindingParam(HistoryBindingIds.CLICK_PROXY, this@LocalRecentOptionDialog)
        addBindingParam(HistoryBindingIds.HANDLER, HistoryClickHandler)
        addBindingParam(HistoryBindingIds.ANIMATOR, FadeAnimator())
    }

    /**
     * The dialog is cancelled rather than dismissed, so any cancel listener on it also runs.
     */
    override fun onClick() {
        dialog?.cancel()
    }

    override val childParamsVariableId: Int = history.BR.layoutParamsAction

    /**
     * Every flex child fills the row's width and keeps its own height, which gives one option per
     * line.
     */
    override val childParams: (FlexboxLayout.LayoutParams) -> Unit get() = { params ->
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onPause() {
        super.onPause()
        // Dismissing on pause keeps the dialog from coming back when the user returns to the
        // screen.
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // The window decor's default padding and background are removed, and the window is
        // stretched to match the parent both ways. Without this step the dialog would show as an
        // inset box with a frame.
        dialog?.window?.let {
            val view = it.decorView ?: return@let
            view.setPadding(0, 0, 0, 0)
            view.setBackgroundColor(Color.TRANSPARENT)
            val params = it.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            params.horizontalMargin = 0f
            it.attributes = params
        }
    }
}
