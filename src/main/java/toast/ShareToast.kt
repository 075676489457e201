package toast

import android.app.Activity
import free.tube.premium.cydetro.tuber.ptoapp.RouterActivity

/** Shown while a link shared from another app is opened. */
class ShareToast : PrivilegeToast() {
    override fun accepts(activity: Activity) = activity is RouterActivity
}
