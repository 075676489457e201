/*
 * Builds a confirmation dialog for a fragment, with coloured labels on its two buttons. Each label
 * is a string resource wrapped in a ForegroundColorSpan and frozen as a SpannedString. The
 * positive label takes its colour from a colour resource resolved against the activity theme, and
 * the negative one from a theme attribute of the fragment's context. Only the positive button runs
 * the supplied action.
 */
package app.comments.ui

import android.content.DialogInterface
import android.content.res.Resources
import android.app.AlertDialog
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.Fragment
import app.util.resolveColorAttrFromContext
import androidx.core.content.res.ResourcesCompat
import free.tube.premium.dzapk.R

class ReplyAdapter(private val fragment: Fragment) {

    /**
     * requireContext throws IllegalStateException when the fragment is not attached, so these
     * helpers must run while it is.
     */
    private val context: Context
        get() = fragment.requireContext()

    val resources: Resources
        get() = fragment.resources

    /**
     * This is null when the fragment has no activity, and ResourcesCompat.getColor then resolves
     * the colour without a theme.
     */
    private val theme: Resources.Theme?
        get() = fragment.activity?.theme

    private fun buildAttrText(stringRes: Int): CharSequence {
        val color = context.resolveColorAttrFromContext(R.attr.a78)
        val span = SpannableStringBuilder()
        val colorSpan = ForegroundColorSpan(color)
        // The builder is empty, so start is 0 and the span covers the whole string.
        val start = span.length
        span.append(resources.getString(stringRes))
        span.setSpan(colorSpan, start, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return SpannedString(span)
    }

    private fun buildColorText(stringRes: Int): CharSequence {
        val span = SpannableStringBuilder()
        val color = ResourcesCompat.getColor(resources, R.color.b5, theme)
        val colorSpan = ForegroundColorSpan(color)
        val start = span.length
        span.append(resources.getString(stringRes))
        span.setSpan(colorSpan, start, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return SpannedString(span)
    }

    fun showConfirmDialog(action: () -> Unit): AlertDialog {
        // requireActivity throws if the fragment is detached. The dialog is shown at once and
        // returned so the caller can dismiss it, and the null negative listener means that button
        // only closes it.
        return AlertDialog.Builder(fragment.requireActivity())
            .setMessage(R.string.iy)
            .setCancelable(true)
            .setPositiveButton(
                buildColorText(R.string.iv),
                ConfirmClickListener(action)
            )
            .setNegativeButton(buildAttrText(R.string.jk), null)
            .show()
    }

    private class ConfirmClickListener(private val action: () -> Unit) :
        DialogInterface.OnClickListener {
        /**
         * dialog and which are ignored, because this listener is attached only to the positive
         * button.
         */
        override fun onClick(dialog: DialogInterface, which: Int) {
            action()
        }
    }
}
