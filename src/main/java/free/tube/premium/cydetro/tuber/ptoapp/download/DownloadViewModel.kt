/*
 * Page view model for the download screen, adding no state of its own.
 */
package free.tube.premium.cydetro.tuber.ptoapp.download

import com.ixvonex.base_impl.mvvm.PageViewModel

class DownloadViewModel : PageViewModel() {
}
