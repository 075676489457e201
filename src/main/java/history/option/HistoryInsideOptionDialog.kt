/*
 * Full-screen dialog that lists history actions in a flexbox, with each child laid out at full
 * width. Its view model comes from the current page and gets two action items from the fragment
 * arguments before it refreshes its actions. The binding parameters give the layout this dialog as
 * its click listener, so an item can cancel it. When the view model emits a clear event, the
 * dialog closes and passes its arguments on to a HistoryClearDialog. It also closes itself
 * whenever it is paused.
 */
package history.option

import android.graphics.Color
import android.view.ViewGroup
import app.flexbox.FlexItemConfig
import app.history4.HistoryBindingVariables
import app.history4.HistoryClickHandler
import app.history4.HistoryIds
import app.ui.overlay.MvvmDialogFragment
import app.ui3.FadeAnimator
import history.clear.HistoryClearDialog
import com.google.android.flexbox.FlexboxLayout
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem
import com.ixvonex.module.history_impl.page.history_inside.option.HistoryInsideOptionViewModel
import databinding.DataBindingConfig
import ui.dialog.DialogMode
import ui.dialog.DialogType

class HistoryInsideOptionDialog : MvvmDialogFragment<HistoryInsideOptionViewModel>(),
    FlexItemConfig, ClickListener {

    override fun onClick() {
        // Calls cancel rather than dismiss, so cancel listeners run before the dialog closes.
        dialog?.cancel()
    }

    override val dialogType: DialogType = DialogType.Manual

    override val itemLayout: Int = HistoryIds.l
    override val itemVariableId: Int = HistoryIds.d
    override val childParamsVariableId: Int = history.BR.layoutParamsAction

    override val classDialogName: String = "historyInsideOption"

    override fun createMainViewModel(): HistoryInsideOptionViewModel {
        return getCurrentPageViewModel(HistoryInsideOptionViewModel::class.java).apply {
            // The safe casts leave either item null when its key is missing or holds another type;
            // refreshActions runs only after both items are set.
            actionItem = arguments?.getSerializable("ClearOption") as? IBusinessActionItem
            currentActionItem = arguments?.getSerializable("OutlinedOption") as? IBusinessActionItem
            refreshActions()
        }
    }

    override val childParams: (FlexboxLayout.LayoutParams) -> Unit
        get() = { params ->
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

    override fun createDataBindingConfig(): DataBindingConfig {
        // Builds on the FlexItemConfig version of the config rather than the fragment's version.
        return super<FlexItemConfig>.createDataBindingConfig().apply {
            addBindingParam(HistoryBindingVariables.l, childFragmentManager)
            addBindingParam(HistoryBindingVariables.f, this@HistoryInsideOptionDialog)
            addBindingParam(HistoryBindingVariables.c, HistoryClickHandler)
            addBindingParam(HistoryBindingVariables.b, FadeAnimator())
        }
    }

    override fun onPageCreate() {
        super.onPageCreate()

        vm.clearEvent.observe(this) {
            // Closes this dialog first, then shows the clear dialog on the parent fragment manager
            // with the same arguments bundle.
            dismiss()

            HistoryClearDialog()
                .apply {
                    arguments = this@HistoryInsideOptionDialog.arguments
                }.dispatchShow(listOf(DialogMode.Cover), parentFragmentManager)
        }
    }

    override fun onPause() {
        super.onPause()

        dismiss()
    }

    override fun onStart() {
        super.onStart()

        (dialog?.window)?.apply {
            // If decorView is null, the elvis return ends onStart early, so the size attributes
            // below are not applied.
            decorView?.apply {
                setPadding(0, 0, 0, 0)
                setBackgroundColor(Color.TRANSPARENT)
            } ?: return

            // Reassigning attributes, rather than only changing them in place, hands the changed
            // params back to the window.
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                horizontalMargin = 0f
            }
        }
    }
}
