package toast

import android.app.Activity
import com.welsabex.ixvonex.main.MainActivity

/** Shown on the main screen, where the player runs. */
class AdToast : PrivilegeToast() {
    override fun accepts(activity: Activity) = activity is MainActivity
}
