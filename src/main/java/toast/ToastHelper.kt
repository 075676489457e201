package toast

import android.content.Context
import android.widget.Toast

/** Shows a toast from a string resource; [duration] is Toast.LENGTH_SHORT (0) or LENGTH_LONG (1). */
object ToastHelper {
    @JvmStatic
    fun show(resId: Int, duration: Int, context: Context) {
        Toast.makeText(context.applicationContext, resId, duration).show()
    }
}
