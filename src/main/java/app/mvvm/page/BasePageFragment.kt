/*
 * Base fragment that joins the Fragment lifecycle to the PageView default steps. It gets its view
 * model providers by delegate and holds the lateinit view model and binding. In onCreate the
 * PageView steps run before the Fragment's, and in onViewCreated they run after it.
 */
package app.mvvm.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.page.ViewModelHolder
import app.viewmodel.FragmentActivityViewModelDelegate
import app.viewmodel.FragmentViewModelDelegate
import com.ixvonex.base_impl.mvvm.PageViewModel

abstract class BasePageFragment<VM : PageViewModel> : Fragment(), PageView<VM>, ViewModelHolder<VM> {
    override val activityViewModelProvider: ViewModelProvider by FragmentActivityViewModelDelegate(this)
    override val currentPageViewModelProvider: ViewModelProvider by FragmentViewModelDelegate(this)

    override lateinit var vm: VM
    override lateinit var dataBinding: ViewDataBinding

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Only reads vm; fails if it is not yet initialized
        vm
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is built by PageView's data binding rather than by Fragment's own onCreateView.
        return super<PageView>.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Empty hook that PageView.onViewCreated calls after the view exists, so subclasses override
     * it to start page work.
     */
    override fun onPageCreate() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<Fragment>.onViewCreated(view, savedInstanceState)
        super<PageView>.onViewCreated(view, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // PageView.onCreate runs initViewModel and the public event observers before the
        // Fragment's own create steps.
        super<PageView>.onCreate(savedInstanceState)
        super<Fragment>.onCreate(savedInstanceState)
    }
}
