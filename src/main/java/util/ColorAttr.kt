package util

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import app.util.resolveColorAttrFromContext as resolveColorAttr

/** The theme colour of [attrResId], for callers that pass the context (app.util's extension). */
@ColorInt
fun resolveColorAttrFromContext(context: Context, @AttrRes attrResId: Int): Int = context.resolveColorAttr(attrResId)
