package app.mention

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import comment.CommentContent

object MentionFormatter {

    /**
     * Formats message segments into a spannable string, replacing mention segments
     * with a mention span over "@". FEhashtag segments are rendered as plain text.
     */
    fun buildSegments(segments: List<CommentContent.MessageSegment>): CharSequence {
        val builder = SpannableStringBuilder()

        segments.forEach { segment ->
            if (segment.text.isEmpty()) return@forEach

            // Segments whose id is "FEhashtag" keep their text, just like segments with an empty
            // id.
            if (segment.id.isNotEmpty() && segment.id != "FEhashtag") {
                val mention = MentionSpan(segment.name, segment.id)
                val start = builder.length
                builder.append("@")
                // The span covers only the "@" and segment.text is not appended, so text typed
                // right after it stays outside the span.
                builder.setSpan(mention, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            } else {
                builder.append(segment.text)
            }
        }

        return SpannedString(builder)
    }

    /**
     * Formats CommentContent into a spannable string, replacing mention segments
     * with a mention span over "@".
     */
    fun buildContent(content: CommentContent): CharSequence {
        return buildSegments(content.segments)
    }

    /**
     * Builds a reply prefix "@ " whose "@" carries a mention span for the replied-to user.
     */
    fun buildReplyPrefix(replyTo: String, replyToId: String): CharSequence {
        val builder = SpannableStringBuilder()

        // The stored name gains a leading "@", and the space after the span stays plain text.
        val mention = MentionSpan("@$replyTo", replyToId)
        val start = builder.length
        builder.append("@")
        builder.setSpan(mention, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(" ")

        return SpannedString(builder)
    }

    /**
     * Replaces the mention span in the chat input with plain "@" followed by the mention id,
     * adding spaces around it where needed.
     * Returns Pair(resultText, mentionId), or Pair(fullText, null) if no mention exists.
     */
    fun splitAtMention(text: Editable): Pair<String, String?> {
        // With no live span the text is returned unchanged and the id is null.
        val mentionSpan = findMentionSpan(text) ?: return Pair(text.toString(), null)
        val mentionStart = text.getSpanStart(mentionSpan)
        val mentionEnd = text.getSpanEnd(mentionSpan)
        val beforeStr = text.subSequence(0, mentionStart).toString()
        val afterStr = text.subSequence(mentionEnd, text.length).toString()

        // Add space before mention if text exists and doesn't end with space
        val needSpaceBefore = beforeStr.isNotEmpty() && !beforeStr.endsWith(' ')

        // Add space after mention if text exists and doesn't start with space
        val needSpaceAfter = afterStr.isNotEmpty() && !afterStr.startsWith(' ')

        val result = buildString {
            append(beforeStr)
            if (needSpaceBefore) append(" ")
            // Example: "hi" + mention + "there" becomes "hi @id there". A mention at index 0 gets
            // no leading space.
            append("@").append(mentionSpan.id)
            if (needSpaceAfter) append(" ")
            append(afterStr)
        }
        return Pair(result, mentionSpan.id)
    }

    fun findMentionSpan(editable: Editable): MentionSpan? {
        val spans = editable.getSpans(0, editable.length, MentionSpan::class.java)
        if (spans.isEmpty()) return null
        // Only the first span returned is used, and any others are ignored.
        val span = spans.first()
        // A span collapsed to an empty range no longer marks a mention
        return if (editable.getSpanStart(span) == editable.getSpanEnd(span)) null else span
    }

    fun hasMention(editable: Editable): Boolean {
        return findMentionSpan(editable) != null
    }
}
