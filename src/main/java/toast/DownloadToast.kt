package toast

import android.app.Activity
import free.tube.premium.cydetro.tuber.ptoapp.download.DownloadActivity

/** Shown on the downloads screen. */
class DownloadToast : PrivilegeToast() {
    override fun accepts(activity: Activity) = activity is DownloadActivity
}
