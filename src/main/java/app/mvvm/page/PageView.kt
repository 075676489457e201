/*
 * Default page steps for fragments. onCreate sets up the view model and, for a fragment, the
 * shared event observers. onCreateView builds the view by data binding and binds image requests to
 * the fragment, and onViewCreated then calls onPageCreate. Arguments and the dialog fragment
 * manager both come from the fragment itself.
 */
package app.mvvm.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.image.ViewLoadCallback
import app.image.ViewRequestManagers
import com.ixvonex.base_impl.mvvm.PageViewModel

interface PageView<VM : PageViewModel> : PageViewModelHost<VM>, ViewLoadCallback {

    override fun bundleProvider(): Bundle? {
        // The as? cast yields null arguments when the implementer is not a Fragment.
        val fragment = this as? Fragment
        return fragment?.arguments
    }

    override val showDialogFragmentManager: FragmentManager
        get() = (this as Fragment).childFragmentManager

    fun onCreate(savedInstanceState: Bundle?) {
        initViewModel()
        if (this is Fragment) {
            initPublicEventsObserve(context, childFragmentManager, this)
        }
    }

    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = initDataBinding(inflater, container)
        // A null view from initDataBinding skips the image request binding and is returned as is.
        if (view != null) {
            onDataBindingViewCreated(view)
        }
        return view
    }

    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onPageCreate()
    }

    /** Nothing to do by default once a view's image load was cleared. */
    override fun onViewCleared(view: View) {}

    fun onDataBindingViewCreated(view: View) {
        if (this is Fragment) {
            ViewRequestManagers.bindFragment(view, this)
        }
    }
}
