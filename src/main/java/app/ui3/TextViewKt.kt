/*
 * TextView helpers that set text color from an attribute or color resource, fake bold, formatted
 * string resources and size.
 */
@file:JvmName("TextViewKt")

package app.ui3

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.util.resolveColorAttr
import app.ext.lookupOrNull
import androidx.core.content.res.ResourcesCompat

/**
 * 设置 [TextView] 的颜色
 * Java调用请引用具体的文件名称
 *
 *
 * @param textColor 颜色属性或[ColorRes]资源Id，属性解析结果为0时按[ColorRes]取色
 */
fun TextView.setTextColorRes(@ColorRes textColor: Int) {
    val color = resolveColorAttr(this, textColor).takeIf { it != 0 }
    color?.also {
        setTextColor(it)
    } ?: setTextColor(ResourcesCompat.getColor(resources, textColor, null))
}

/**
 * 【注意】
 * Java中使用该方法时请引用具体的文件名称
 *
 *
 * 设置字体加粗
 */
fun TextView.setBold(isBold: Boolean) {
    paint.isFakeBoldText = isBold
}

/**
 * 【注意】
 * Java中使用该方法时请引用具体的文件名称
 *
 *
 * 设置文本
 * [arg2]即参数String资源，为0时直接使用[res]对应的字符串
 */
fun TextView.setTextWithArgs(@StringRes res: Int, @StringRes arg2: Int) {
    if (res == 0) {
        return
    }
    // For example, res "Hi %s" with arg2 "Tom" gives "Hi Tom": the argument string is fetched
    // first and then formatted into res.
    val text = when (arg2) {
        0 -> context?.resources?.getString(res)
        else -> context?.resources?.getString(res, context?.resources?.getString(arg2))
    }
    setText(text.lookupOrNull())
}

fun TextView.setTextSize(size: Int) {
    // The textSize setter takes scaled pixels, so size is read as sp, not px.
    textSize = size.toFloat()
}
