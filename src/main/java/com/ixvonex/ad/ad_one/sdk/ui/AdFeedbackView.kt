/*
 * A 16dp ad-feedback icon. Tapping it opens a FeedbackOptionsPopup for its unit and request ids.
 * The popup is placed at the icon's window location and moved back when it would run past the
 * right or bottom screen edge.
 */
package com.ixvonex.ad.ad_one.sdk.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.ads.feedback.FeedbackOptionsPopup
import app.util.DensityUtils
import adoneres.drawables

internal class AdFeedbackView(context: Context, private val unitId: String, private val reqId : String) : AppCompatImageView(context) {

    /**
     * Blocks a second popup while one is open. The popup's dismiss listener resets it.
     */
    private var clicked = false

    init {
        setImageResource(drawables.ic_ad_feedback)
        scaleType = ImageView.ScaleType.CENTER
        setOnClickListener {
            if (!clicked) {
                clicked = true
                val popupWindow = FeedbackOptionsPopup(context, unitId, reqId)
                popupWindow.setOnDismissListener { clicked = false }
                IntArray(2).also {
                    getLocationInWindow(it)
                    popupWindow.showAtLocation(
                        this,
                        Gravity.NO_GRAVITY,
                        computeX(popupWindow.contentView, it[0]),
                        computeY(popupWindow.contentView, it[1])
                    )
                }
            }
        }
        DensityUtils.dp2px(context, 16F).let {
            layoutParams = ViewGroup.LayoutParams(it, it)
        }
    }

    /**
     * If the popup would pass the right screen edge, it moves left by its own width so it ends at
     * the icon's x. Example: x 900, width 300, screen 1080 gives 600. It reads measuredWidth, so
     * the content must already be measured for the shift to apply.
     */
    private fun computeX(contentView: View, targetX: Int): Int {
        var corX = targetX
        //判断 X  坐标系边界是否越界
        if (corX + contentView.measuredWidth > DensityUtils.getScreenWidth(context)) {
            corX -= contentView.measuredWidth
        }
        return corX
    }

    /**
     * The same rule applies vertically: a popup that would pass the bottom edge moves up by its
     * measured height.
     */
    private fun computeY(contentView: View, targetY: Int): Int {
        var corY = targetY
        //判断 y 坐标系边界是否越界
        if (corY + contentView.measuredHeight > DensityUtils.getScreenHeight(context)) {
            corY -= contentView.measuredHeight
        }
        return corY
    }

    companion object {
        fun create(context: Context, unitId: String, reqId : String) : View{
            return AdFeedbackView(context, unitId, reqId)
        }
    }
}
