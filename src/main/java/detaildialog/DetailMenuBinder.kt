package detaildialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/**
 * Ties the detail page's menu to its view model for the page's lifetime.
 */
class DetailMenuBinder(val fragment: Fragment, val viewModel: ViewModel)
