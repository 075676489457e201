/*
 * Shows a popup menu of feedback actions for one ad, identified by its unit and request ids. init
 * inflates the menu, routes each entry to onClick, and sets the window up to close on an outside
 * touch or the back key. Picking not-interested or report opens AdFeedbackDialog in the matching
 * mode, closes the popup and reports a "none" result right away. Picking remove only closes the
 * popup and reports.
 */
package app.ads.feedback

import ads3.AdsFeedbackReporter
import adsdk.ids
import adsdk.layouts
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

class FeedbackOptionsPopup(
    context: Context,
    private val unitId: String,
    private val reqId: String
) : PopupWindow(context), View.OnClickListener {

    override fun onClick(v: View?) {
        when (v?.id) {
            ids.notInterested -> {
                // The context comes from the content view because the constructor context is not
                // kept, and the dialog is shown before the popup closes.
                AdFeedbackDialog(contentView.context, unitId, reqId).showNotInterested()
                dismiss()
                AdsFeedbackReporter.sendFeedback("not_interested", unitId, reqId, "none")
            }
            ids.report -> {
                AdFeedbackDialog(contentView.context, unitId, reqId).showReport()
                dismiss()
                AdsFeedbackReporter.sendFeedback("report", unitId, reqId, "none")
            }
            ids.remove -> {
                dismiss()
                AdsFeedbackReporter.sendFeedback("remove", unitId, reqId, "none")
            }
        }
    }

    init {
        val view = LayoutInflater.from(context).inflate(layouts.adFeedbackPopup, null)
        view?.findViewById<View>(ids.notInterested)?.setOnClickListener(this)
        view?.findViewById<View>(ids.report)?.setOnClickListener(this)
        view?.findViewById<View>(ids.remove)?.let {
            // The remove entry starts hidden, so this branch runs only if something makes the
            // entry visible.
            it.visibility = View.GONE
            it.setOnClickListener(this)
        }
        view.setOnKeyListener(View.OnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
            }
            // Returning false lets the key event keep propagating after the popup closes.
            false
        })
        contentView = view
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(0))
        isTouchable = true
        // The popup must be focusable to receive the back key handled above.
        isFocusable = true
        setWindowLayoutMode(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
