/*
 * Link movement method that checks the selection after each input and focus callback it overrides
 * and drops a selection that is only half set. Each override calls super first, keeps its result,
 * and only then runs clearSelection, so link handling and the handled flag it returns are
 * unchanged. Being an object with no fields of its own, one shared instance serves every TextView
 * that uses it.
 */
package app.text

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.TextView

object ClearSelectionMovementMethod : LinkMovementMethod() {
    // Drops a half-set selection (only one of start/end valid) left behind by link handling.
    fun clearSelection(textView: TextView) {
        // Comparing the two >= 0 tests is true only when exactly one end is set, e.g. start 3 with
        // end -1; both set or both unset is left alone. Text that is not Spannable is skipped by
        // the safe cast.
        if ((Selection.getSelectionStart(textView.text) >= 0) != (Selection.getSelectionEnd(
                textView.text
            ) >= 0)
        ) {
            (textView.text as? Spannable)?.let { spannable ->
                Selection.removeSelection(spannable)
            }
        }
    }

    /**
     * Widened to public so it can be called from outside the movement-method framework; the result
     * from super is passed through as is.
     */
    public override fun handleMovementKey(
        widget: TextView, buffer: Spannable?, keyCode: Int, movementMetaState: Int, event: KeyEvent
    ): Boolean {
        return super.handleMovementKey(widget, buffer, keyCode, movementMetaState, event).also {
            clearSelection(widget)
        }
    }

    override fun onGenericMotionEvent(widget: TextView, text: Spannable?, event: MotionEvent): Boolean {
        return super.onGenericMotionEvent(widget, text, event).also {
            clearSelection(widget)
        }
    }

    override fun onKeyDown(widget: TextView, text: Spannable?, keyCode: Int, event: KeyEvent): Boolean {
        return super.onKeyDown(widget, text, keyCode, event).also {
            clearSelection(widget)
        }
    }

    override fun onKeyOther(widget: TextView, text: Spannable?, event: KeyEvent): Boolean {
        return super.onKeyOther(widget, text, event).also {
            clearSelection(widget)
        }
    }

    override fun onKeyUp(widget: TextView, text: Spannable?, keyCode: Int, event: KeyEvent): Boolean {
        return super.onKeyUp(widget, text, keyCode, event).also {
            clearSelection(widget)
        }
    }

    /**
     * Returns Unit, so the also block only adds the cleanup after focus is taken.
     */
    override fun onTakeFocus(widget: TextView, text: Spannable?, dir: Int) {
        return super.onTakeFocus(widget, text, dir).also {
            clearSelection(widget)
        }
    }

    /**
     * Touch is where LinkMovementMethod fires link clicks; the selection is checked afterward
     * whether or not the touch was consumed.
     */
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        return super.onTouchEvent(widget, buffer, event).also {
            clearSelection(widget)
        }
    }

    override fun onTrackballEvent(widget: TextView, text: Spannable?, event: MotionEvent): Boolean {
        return super.onTrackballEvent(widget, text, event).also {
            clearSelection(widget)
        }
    }
}
