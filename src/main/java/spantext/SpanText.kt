/*
 * Builds styled text for a numbered step guide. It makes a number label, a bold colored title and
 * a two-part way section, taking colors and sizes from resource ids. applySpans sets each span
 * over one range, by default the whole string.
 */
package spantext

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.text.getColor
import app.text.getDimensionPixels
import app.text.getStringOrDefault
import resids.ColorIds
import resids.Group
import resids.StringIds

fun styledTitle(content: String) = SpannableString(content).apply {
    applySpans(
        arrayOf(
            ForegroundColorSpan(getColor(ColorIds.titleColor)),
            StyleSpan(Typeface.BOLD),
            AbsoluteSizeSpan(getDimensionPixels(Group.titleSize))
        )
    )
}

/**
 * For "01" the text is "01 / ", length 5. Color covers 0–5, the number size covers 0–2, and the
 * title size covers 2–5, so the separator matches the title.
 */
fun styledNumberLabel(no: String) = "$no / ".let {
    SpannableString(it).apply {
        setSpan(ForegroundColorSpan(getColor(ColorIds.numberColor)), 0, it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(AbsoluteSizeSpan(getDimensionPixels(Group.numberSize)), 0, no.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(AbsoluteSizeSpan(getDimensionPixels(Group.titleSize)), no.length, it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * The title is bold and sized as a step title. "\n\n" leaves a blank line before the content,
 * which has its own size and the same color.
 */
fun waySteps() = SpannableStringBuilder().apply {
    val top = SpannableString(StringIds.wayOneTitle.getStringOrDefault()).apply {
        applySpans(
            arrayOf(
                ForegroundColorSpan(getColor(ColorIds.stepColor)),
                StyleSpan(Typeface.BOLD),
                AbsoluteSizeSpan(getDimensionPixels(Group.stepTitleSize))
            )
        )
    }
    append(top)
        .append("\n\n")
        .append(SpannableString(StringIds.wayOneContent.getStringOrDefault()).apply {
            applySpans(
                arrayOf<Any>(
                    AbsoluteSizeSpan(getDimensionPixels(Group.stepContentSize)),
                    ForegroundColorSpan(getColor(ColorIds.stepColor))
                )
            )
        })
}

/**
 * The label and the title are concatenated, so "01 / " sits directly before the styled step text.
 */
fun buildStepOne() = SpannableStringBuilder().apply {
    append(styledNumberLabel("01"))
        .append(styledTitle(StringIds.stepOneContent.getStringOrDefault()))
}

/**
 * code is passed to the string lookup for stepTwoContent before styling.
 */
fun buildStepTwo(code: String) = SpannableStringBuilder().apply {
    append(styledNumberLabel("02"))
        .append(styledTitle(StringIds.stepTwoContent.getStringOrDefault(code)))
}

/**
 * Each span object is set once over [start, end). The exclusive flag keeps text inserted at either
 * edge unstyled.
 */
fun SpannableString.applySpans(spans: Array<Any>, start: Int = 0, end: Int = length, flag: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
    spans.forEach {
        setSpan(it, start, end, flag)
    }
}
