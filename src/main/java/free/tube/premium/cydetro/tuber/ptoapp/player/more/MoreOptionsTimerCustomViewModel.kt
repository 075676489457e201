/*
 * Declares an empty page view model that the custom timer fragment obtains.
 */
package free.tube.premium.cydetro.tuber.ptoapp.player.more

import com.ixvonex.base_impl.mvvm.PageViewModel

class MoreOptionsTimerCustomViewModel :
    PageViewModel()
