package app.page

import app.pageviewmodel.PageViewModel

/**
 * vm is assigned by PageHelper.initViewModel and must be set before the binding setup reads it.
 */
interface ViewModelHolder<VM : PageViewModel> {
    var vm: VM
}
