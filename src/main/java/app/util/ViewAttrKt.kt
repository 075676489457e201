/*
 * Resolves theme attributes from a View's or Context's theme into colors, resource IDs and
 * drawables. The color resolvers load the referenced color resource when the attribute points to
 * one, and otherwise use the raw value. resolveColorOrAttr tries its argument as a color resource,
 * then as an attribute, then returns it unchanged. getDrawableByAttr loads the drawable whose ID
 * getStyledResourceId resolves.
 */
package app.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

/**
 * 从主题属性解析颜色
 */
fun resolveColorAttr(view: View, @AttrRes attrResId: Int): Int {
    val typedValue = TypedValue()
    // References are followed. The boolean result is ignored, so an attribute missing from the
    // theme leaves resourceId and data at 0, and the function returns 0.
    view.context.theme.resolveAttribute(attrResId, typedValue, true)

    // A nonzero resourceId means the attribute referenced a resource, which is loaded as a color.
    return if (typedValue.resourceId != 0) {
        androidx.core.content.ContextCompat.getColor(view.context, typedValue.resourceId)
    } else {
        typedValue.data // 直接是颜色值
    }
}

/**
 * 从主题属性解析资源ID
 */
fun getAttrResourceId(view: View, @AttrRes attrResId: Int): Int {
    view.context.theme.obtainStyledAttributes(intArrayOf(attrResId)).run {
        // A default of 0 is returned when the attribute is unset or not a reference. recycle must
        // run after reading and before returning.
        val resourceId = getResourceId(0, 0)
        recycle()
        return resourceId
    }
}

/**
 * 根据主题获取样式资源ID
 */
fun getStyledResourceId(view: View, @AttrRes attrResId: Int): Int {
    return view.context.theme.obtainStyledAttributes(
        intArrayOf(attrResId)
    ).run {
        // Same lookup as getAttrResourceId, with the ID returned as the value of run.
        val resourceId = getResourceId(0, 0)
        recycle()
        resourceId
    }
}

/**
 * 解析颜色或属性
 */
fun resolveColorOrAttr(
    view: View,
    @ColorRes @AttrRes colorOrAttrRes: Int
): Int {
    // The same int is first treated as a theme attribute.
    val typedValue = resolveColorAttr(view, colorOrAttrRes)
    val resourcesCompat = try {
        // getColor throws when the int is not a color resource, which is turned into 0 here.
        androidx.core.content.res.ResourcesCompat.getColor(view.context.resources, colorOrAttrRes, null)
    } catch (e: Exception) {
        0 // 不是有效的颜色资源
    }

    // A color resource wins, then the attribute color, then the raw int. A color resource whose
    // value is 0 counts as not found and falls through.
    return when {
        resourcesCompat != 0 -> resourcesCompat // 是颜色资源
        typedValue != 0 -> typedValue           // 从属性中取到的颜色
        else -> colorOrAttrRes                    // 当做颜色值本身
    }
}

/**
 * 从主题属性解析颜色
 */
@Suppress("unused")
@ColorInt
fun Context.resolveColorAttrFromContext(
    @AttrRes attrResId: Int
): Int {
    val typedValue = TypedValue().apply {
        // The labeled this refers to the Context, while the apply receiver is the new TypedValue
        // that receives the result.
        this@resolveColorAttrFromContext.theme.resolveAttribute(attrResId, this, true)
    }

    return if (typedValue.resourceId != 0) {
        androidx.core.content.ContextCompat.getColor(this, typedValue.resourceId)
    } else {
        typedValue.data // 直接是颜色值
    }
}

/**
 * 根据主题获取Drawable
 */
@Suppress("unused")
fun View.getDrawableByAttr(
    @AttrRes attrResId: Int
): Drawable? = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, getStyledResourceId(this, attrResId))

/**
 * 根据主题设置Drawable
 */
@Suppress("unused")
fun ImageView.setImageByAttr(
    @AttrRes attrResId: Int
) = setImageDrawable(getDrawableByAttr(attrResId))
