package app.page

import com.ixvonex.base_impl.mvvm.PageViewModel

/**
 * Holds the page's main view model, which PageHelper.initViewModel assigns.
 */
interface ViewModelHolder<VM : PageViewModel> {
    var vm: VM
}
