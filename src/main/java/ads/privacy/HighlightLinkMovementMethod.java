/*
 * Tints links in a TextView while they are pressed and after they are clicked. On ACTION_DOWN over
 * a ClickableSpan it adds a ForegroundColorSpan in pressedColor and remembers it in pressedSpan.
 * The next DOWN, UP or CANCEL removes that span. On UP over a span it calls the span's onClick
 * and, when clickedColor is nonzero, adds a lasting tint in that color. Moves go to Touch for
 * scrolling. findClickableSpans maps the touch point to a text offset for both DOWN and UP.
 */
package ads.privacy;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class HighlightLinkMovementMethod extends LinkMovementMethod {
    /**
     * A value of 0 turns off the press tint.
     */
    public int pressedColor;

    /**
     * A value of 0 turns off the click tint. Each click adds a new span that stays on the text.
     */
    public int clickedColor;

    /**
     * The press tint currently applied, or null. Only one is tracked at a time.
     */
    private ForegroundColorSpan pressedSpan;

    public HighlightLinkMovementMethod(int clickedColor, int pressedColor) {
        this.clickedColor = clickedColor;
        this.pressedColor = pressedColor;
    }

    /**
     * Returns true when a DOWN or UP lands on a link, and false when it misses every link.
     */
    @Override
    public boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        // Each of these actions ends any earlier press tint.
        if (pressedSpan != null && (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL)) {
            spannable.removeSpan(pressedSpan);
            pressedSpan = null;
        }
        switch (motionEvent.getAction()) {
            // Only the first span under the finger is clicked.
            case MotionEvent.ACTION_UP: {
                ClickableSpan[] spans = findClickableSpans(textView, spannable, motionEvent);
                if (spans.length == 0) {
                    break;
                }
                spans[0].onClick(textView);
                if (clickedColor != 0) {
                    // SPAN_EXCLUSIVE_EXCLUSIVE stops text inserted at either edge of the link from
                    // taking the tint.
                    spannable.setSpan(new ForegroundColorSpan(clickedColor), spannable.getSpanStart(spans[0]), spannable.getSpanEnd(spans[0]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return true;
            }

            default: {
                // Any other action goes straight to Touch for scrolling.
                if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
                    // Moves and other actions are passed on unchanged, so dragging still scrolls
                    // the text.
                    return Touch.onTouchEvent(textView, spannable, motionEvent);
                }

                ClickableSpan[] spans = findClickableSpans(textView, spannable, motionEvent);
                if (spans.length == 0) {
                    break;
                }

                if (pressedColor != 0) {
                    pressedSpan = new ForegroundColorSpan(pressedColor);
                    spannable.setSpan(pressedSpan, spannable.getSpanStart(spans[0]), spannable.getSpanEnd(spans[0]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return true;
            }
        }
        // Reached only when a DOWN or UP finds no link. Touch still gets the event, but its result
        // is dropped and false is returned.
        Selection.removeSelection(spannable);
        Touch.onTouchEvent(textView, spannable, motionEvent);
        return false;
    }

    /**
     * Converts view coordinates to text coordinates by subtracting the total padding and adding
     * the scroll. Example: x 120, left padding 20 and scrollX 0 give 100, which the layout maps to
     * a line and a character offset.
     */
    public final ClickableSpan[] findClickableSpans(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        int textX = x - textView.getTotalPaddingLeft();
        int textY = y - textView.getTotalPaddingTop();
        int scrolledX = textX + textView.getScrollX();
        textY += textView.getScrollY();
        Layout layout = textView.getLayout();
        // A tap past the end of a line still maps to the nearest offset on that line.
        int line = layout.getLineForVertical(textY);
        int offset = layout.getOffsetForHorizontal(line, scrolledX);
        return spannable.getSpans(offset, offset, ClickableSpan.class);

    }
}
