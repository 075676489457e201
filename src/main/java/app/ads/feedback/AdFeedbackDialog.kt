/*
 * Shows a dialog where the user picks one feedback reason for an ad and submits it. The init block
 * sets the layout, then showOptions fills the title and a list of check items from one of two
 * fixed option tables, wires the close and submit buttons, and shows the dialog. Taps on items go
 * through onClick, which keeps a single selected item and enables the comment field only for the
 * "other" row. Submit dismisses the dialog, shows a thanks toast and sends the chosen index, or
 * the index plus the typed comment, with the unit and request ids.
 */
package app.ads.feedback

import ads3.AdsFeedbackReporter
import ads3.AdsUtils
import adsdk.ids
import adsdk.layouts
import adsdk.strings
import adsdk.styles
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.ixvonex.ad.ad_one.sdk.ui.AdFeedbackCheckItem
import androidx.appcompat.app.AppCompatDialog

class AdFeedbackDialog(
    context: Context,
    private val unitId: String,
    private val reqId: String
) : AppCompatDialog(context, styles.adFeedbackDialog), View.OnClickListener {

    /**
     * Assigned once in init after the layout is set, and null if the layout lacks the input view,
     * so every use is null-safe.
     */
    private val commentEditText: EditText?
    private var selectedItem: AdFeedbackCheckItem? = null

    override fun dismiss() {
        // Hides the soft keyboard before the window goes away, but only when the focused view is a
        // TextView (an EditText counts).
        currentFocus?.takeIf {
            it is TextView
        }?.apply {
            val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    ?: return@apply
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
        super.dismiss()
    }

    fun showOptions(type: Int) {
        findViewById<TextView>(ids.feedbackTitle)?.setText(if (type == 1) strings.notInterestedTitle else strings.reportTitle)
        val options = findViewById<LinearLayout>(ids.feedbackOptions)
        // type 1 selects the not-interested table, and any other value, such as 2, selects the
        // report table.
        for (item in if (type == 1) notInterestedOptions else reportOptions) {
            val checkItem = AdFeedbackCheckItem(context)
            checkItem.index = item.index
            checkItem.other = item.isOther
            checkItem.setText(item.textRes)
            checkItem.setOnClickListener(this)
            options?.addView(checkItem)
            checkItem.setCheck(item.checked)
            // The preset row (index 1 or 3) becomes the starting selection, so submitting without
            // a tap reports that index.
            if (item.checked) {
                selectedItem = checkItem
            }
        }
        findViewById<View>(ids.feedbackClose)?.setOnClickListener { dismiss() }
        findViewById<View>(ids.feedbackSubmit)?.setOnClickListener {
            // For example, the "other" row (index -1) with "spam" typed gives "-1 - spam", a plain
            // row gives "4", and no selection gives "none".
            val result = selectedItem?.let {
                if (it.other) {
                    "${it.index} - ${commentEditText?.text?.toString()}"
                } else {
                    it.index.toString()
                }
            } ?: "none"
            dismiss()
            Toast.makeText(context, strings.feedbackThanks, Toast.LENGTH_SHORT).show()
            AdsFeedbackReporter.sendFeedback(if (type == 1) "not_interested" else "report", unitId, reqId, result)
        }
        AdsUtils.runSafely({ show() })
    }

    override fun onClick(v: View?) {
        (v as? AdFeedbackCheckItem)?.takeIf { selectedItem != v }?.apply {
            selectedItem?.setCheck(false)
            setCheck(true)
            // Leaving the "other" row disables the comment field but keeps its text.
            commentEditText?.isEnabled = other
            if (other) {
                commentEditText?.requestFocus()
            }
            selectedItem = this
        }
    }

    fun showNotInterested() {
        showOptions(1)
    }

    fun showReport() {
        showOptions(2)
    }

    companion object {
        /**
         * Both tables end with the shared "other" row of index -1, so indexes 1 to 8 stand for
         * fixed reasons.
         */
        private val notInterestedOptions = arrayOf(
            OptionItem(1, true, false, strings.feedbackOption1),
            OptionItem(2, false, false, strings.feedbackOption2),
            OptionItem(-1, false, true, strings.feedbackOptionOther)
        )
        private val reportOptions = arrayOf(
            OptionItem(3, true, false, strings.feedbackOption3),
            OptionItem(4, false, false, strings.feedbackOption4),
            OptionItem(5, false, false, strings.feedbackOption5),
            OptionItem(6, false, false, strings.feedbackOption6),
            OptionItem(7, false, false, strings.feedbackOption7),
            OptionItem(8, false, false, strings.feedbackOption8),
            OptionItem(-1, false, true, strings.feedbackOptionOther)
        )
    }

    init {
        // The layout must be set before any findViewById, or the input and the views used by
        // showOptions resolve to null.
        setContentView(layouts.adFeedbackDialog)
        this.commentEditText = findViewById(ids.feedbackInput)
    }

    /**
     * index is the value sent on submit, checked marks the starting selection, isOther marks the
     * row that takes a free-text comment, and textRes is the label string resource.
     */
    class OptionItem(
        val index: Int,
        val checked: Boolean,
        val isOther: Boolean,
        val textRes: Int
    )
}
