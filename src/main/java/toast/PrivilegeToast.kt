package toast

import android.app.Activity
import android.content.Context
import android.widget.Toast
import app.activity.ActivityStackManager
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.ILanvoTixManager

/**
 * Tells a member how many uses of a privilege are left. Each kind shows only while its screen is
 * on top; [context] is that screen, or null.
 */
abstract class PrivilegeToast {
    protected abstract fun accepts(activity: Activity): Boolean

    val context: Context?
        get() = ActivityStackManager.getTopResumedActivity()?.takeIf { accepts(it) }

    open fun show(context: Context, msg: String, transmit: ILanvoTixTransmit) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
        ILanvoTixManager.getInstance().log("privilege_toast_show", *transmit.toPairArrayWithMain())
    }
}
