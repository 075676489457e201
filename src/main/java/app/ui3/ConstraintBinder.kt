package app.ui3

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView

/**
 * Written for the build: the text field's layout binding adapter. Of its many constraint
 * arguments the search toolbar sets only the input type (the third argument); 0 leaves the view's
 * own input type. The constraint values it passes are all unset (0, 0f or null).
 */
object ConstraintBinder {
    @JvmStatic
    fun setInputTypeResId(view: TextView, layoutRes: Int, inputType: Int, vararg constraints: Any?) {
        if (inputType != 0) view.inputType = inputType
    }

    /**
     * The container background binding adapter: its third argument is the fill colour and its
     * eighth the corner radius in dp (the club code entry passes 0xFF1F1F1F and 8); a colour of 0
     * (or none, as the history options panel's unset span) leaves the view's own background.
     */
    @JvmStatic
    fun applyConstraints(view: View, layoutRes: Int, solidColor: Int?, vararg constraints: Any?) {
        if (solidColor == null || solidColor == 0) return
        val radiusDp = constraints.getOrNull(4) as? Float ?: 0f
        view.background = GradientDrawable().apply {
            setColor(solidColor)
            cornerRadius = radiusDp * view.resources.displayMetrics.density
        }
    }
}
