/*
 * Parses HTML into styled text for an AppCompatTextView, replacing each link span first. Without a
 * click handler, links only get the theme color and stay unclickable because no movement method is
 * set. With a handler, each link becomes an underlined clickable span that passes the view and the
 * link's URL to it, and ClearSelectionMovementMethod delivers the touches. On Q and later the text
 * is set directly; below that it is precomputed, and only then is a future returned.
 */
package app.text

import ad.scene.ColorResIds
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import com.ixvonex.base_impl.init.BaseApp
import java.util.concurrent.Future

fun AppCompatTextView.setHtml(
    content: String?,
    c: ((view: View, link: String) -> Unit)? = null
): Future<PrecomputedTextCompat>? {
    // Returns before any change, so the view keeps its current text and movement method.
    if (content.isNullOrEmpty()) {
        return null
    }
    var future: Future<PrecomputedTextCompat>? = null
    val spanned: Spanned = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
    val spanBuilder = SpannableStringBuilder(spanned)
    val spans = spanBuilder.getSpans(0, spanned.length, URLSpan::class.java)
    // Links are either recolored only, or made clickable when a click handler is given.
    spans?.takeIf {
        it.isNotEmpty()
    }?.let {
        it.forEach { a ->
            val spanStart = spanBuilder.getSpanStart(a)
            val spanEnd = spanBuilder.getSpanEnd(a)
            val spanFlags = spanBuilder.getSpanFlags(a)
            if (c == null) {
                spanBuilder.setSpan(
                    ForegroundColorSpan(BaseApp.app.resources.getColor(ColorResIds.themeColorId)),
                    spanStart,
                    spanEnd,
                    spanFlags
                )
            } else {
                spanBuilder.setSpan(object : UnderlinedClickableSpan() {
                    override fun onClick(widget: View) {
                        c(widget, a.url)
                    }
                }, spanStart, spanEnd, spanFlags)
            }
            // Dropping the original URLSpan leaves the replacement as the only span on that range.
            spanBuilder.removeSpan(a)
        }
    }

    // Also clears any movement method left from earlier text when the new text has no links.
    movementMethod = if (c == null || spans.isNullOrEmpty()) {
        null
    } else {
        ClearSelectionMovementMethod
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        setText(spanBuilder)
    } else {
        // A null executor lets PrecomputedTextCompat use its own; the params come from this view
        // so the result matches its current text settings when setTextFuture applies it.
        future = PrecomputedTextCompat.getTextFuture(spanBuilder, TextViewCompat.getTextMetricsParams(this), null).also {
            setTextFuture(it)
        }
    }
    return future
}
