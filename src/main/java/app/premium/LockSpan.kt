package app.premium

import android.content.Context
import android.text.style.ImageSpan

/** The lock icon put after a resolution the member may not play yet. */
class LockSpan(context: Context, drawableRes: Int) : ImageSpan(context, drawableRes, ALIGN_BASELINE)
