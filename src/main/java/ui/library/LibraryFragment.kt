package ui.library

import androidx.fragment.app.Fragment
import app.mvvm.page.BasePageFragment
import com.ixvonex.module.user_assets_impl.page.library.LibraryViewModel
import databinding.DataBindingConfig
import userassets.LibraryBindingIds
import userassets.LibraryBindingVariables

/**
 * Library page that takes its LibraryViewModel from the page scope and binds it into the library
 * layout. The layout also receives this fragment's childFragmentManager as an extra binding
 * parameter. On page creation, the fragment removes any existing child with one fixed tag.
 */
class LibraryFragment : BasePageFragment<LibraryViewModel>() {

    override fun createMainViewModel(): LibraryViewModel {
        return getCurrentPageViewModel(
            LibraryViewModel::class.java
        )
    }

    override fun createDataBindingConfig(): DataBindingConfig? {
        return DataBindingConfig(
            LibraryBindingVariables.layout,
            LibraryBindingIds.mainVmVariableId
        ).apply {
            addBindingParam(
                LibraryBindingIds.fragmentManager,
                childFragmentManager
            )
        }
    }

    override fun onPageCreate() {
        val f: Fragment? =
            childFragmentManager.findFragmentByTag("MainTabFragmentRealClass|#|RealTag")
        // If no child has that tag, nothing happens. Otherwise commit() schedules the removal
        // rather than running it at once.
        if (f != null)
            childFragmentManager.beginTransaction().remove(f).commit()
    }
}
