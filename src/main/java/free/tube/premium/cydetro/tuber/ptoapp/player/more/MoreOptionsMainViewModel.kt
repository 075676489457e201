/*
 * Declares an empty page view model with no state of its own.
 */
package free.tube.premium.cydetro.tuber.ptoapp.player.more

import com.ixvonex.base_impl.mvvm.PageViewModel

class MoreOptionsMainViewModel : PageViewModel()
