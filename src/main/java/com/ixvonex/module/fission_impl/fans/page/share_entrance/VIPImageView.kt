package com.ixvonex.module.fission_impl.fans.page.share_entrance

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The fans entrance's avatar badge: selected while the user is a fan, its level as the image level. */
class VIPImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    fun setVip(vip: Boolean, level: Int) {
        isSelected = vip
        setImageLevel(level)
    }
}
