package com.ixvonex.module.fission_impl.fans.page.share_entrance

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The fans entrance's level badge (selected while the user holds counted privileges). */
class VIPImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs)
