/*
 * Adds no state or behavior beyond PageViewModel.
 */
package free.tube.premium.cydetro.tuber.ptoapp.router

import com.ixvonex.base_impl.mvvm.PageViewModel

class RouterViewModel : PageViewModel() {
}
