/*
 * A checkable row for ad feedback. It inflates its own layout into itself and keeps the check icon
 * and the label. setCheck stores the flag and switches the icon between the checked and unchecked
 * drawables.
 */
package com.ixvonex.ad.ad_one.sdk.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import adoneres.drawables
import adoneres.ids
import adoneres.layouts

class AdFeedbackCheckItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val iconView: ImageView?
    private val textView: TextView?
    var checked = false
    var other = false

    val text: String?
        get() = textView?.text?.toString()

    var index = 0

    init {
        LayoutInflater.from(context).inflate(
            layouts.ad_feedback_check_item,
            this,
            true
        )
        iconView = findViewById(ids.check_icon)
        textView = findViewById(ids.check_text)
    }

    fun setCheck(checked: Boolean) {
        this.checked = checked
        iconView?.setImageResource(if (checked) drawables.ic_checked else drawables.ic_unchecked)
    }

    fun setText(res: Int) {
        textView?.setText(res)
    }
}
