/*
 * Turns comment segments into a styled string: mention segments show their name in the d1 color,
 * and all other segments show their own text.
 */
package app.mention

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import comment.CommentContent
import free.tube.premium.cydetro.tuber.ptoapp.App
import free.tube.premium.dzapk.R

object MentionColorRenderer {

    fun render(content: CommentContent): CharSequence {
        val builder = SpannableStringBuilder()
        for (segment in content.segments) {
            // A segment with empty text is dropped, even a mention whose name is set.
            if (segment.text.isEmpty()) continue
            if (segment.id.isNotEmpty()) {
                val color = App.getInstance().resources.getColor(R.color.d1)
                val span = ForegroundColorSpan(color)
                // The start is taken before appending, so the color span covers exactly the name.
                val start = builder.length
                builder.append(segment.name)
                builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            } else {
                builder.append(segment.text)
            }
        }
        return SpannedString(builder)
    }
}
