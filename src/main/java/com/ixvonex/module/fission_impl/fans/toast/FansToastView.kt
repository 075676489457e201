/*
 * A FrameLayout that inflates the fans toast layout into itself and fills in its title with the
 * text given to the constructor.
 */
package com.ixvonex.module.fission_impl.fans.toast

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.TitleBaseBinding
import resources.LayoutIds

class FansToastView @JvmOverloads constructor(
    toastText: String,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Passing true for attachToRoot adds the inflated layout as this view's child, so the
        // caller does not have to add it.
        val dataBinding = DataBindingUtil.inflate<TitleBaseBinding>(
            LayoutInflater.from(context),
            LayoutIds.fansToastView,
            this,
            true
        )

        dataBinding.setTitle(toastText)
    }
}
