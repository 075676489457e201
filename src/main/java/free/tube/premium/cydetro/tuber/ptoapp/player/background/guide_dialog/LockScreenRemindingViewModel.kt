/*
 * Page view model for the lock screen reminding activity, holding no state of its own.
 */
package free.tube.premium.cydetro.tuber.ptoapp.player.background.guide_dialog

import com.ixvonex.base_impl.mvvm.PageViewModel

internal class LockScreenRemindingViewModel : PageViewModel() {

}
