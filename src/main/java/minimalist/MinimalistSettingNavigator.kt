/*
 * Opens the minimalist settings screen by starting that activity from the given context with an
 * explicit intent.
 */
package minimalist

import android.content.Context
import android.content.Intent
import com.ixvonex.module.risk_impl.enviroment.MinimalistSettingActivity

object MinimalistSettingNavigator {
    fun openSettings(context: Context) {
        context.startActivity(Intent(context, MinimalistSettingActivity::class.java))
    }
}
