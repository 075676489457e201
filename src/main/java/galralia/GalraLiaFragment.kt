package galralia

import android.view.View
import app.mvvm.page.BasePageFragment
import app.featured.databinding.FeaturedContainerBinding
import com.ixvonex.extractor.host.host_interface.BR
import com.ixvonex.module.featured_impl.container.FeaturedContainerViewModel
import databinding.DataBindingConfig
import featuredres.FeaturedLayouts

/**
 * The home tab's "featured" page: the galraLia tabs that GalraLiaLoader gives (each a FeaturedFragment
 * over its params), with the tab row shown as FeaturedContainerViewModel.tabLayoutVisible says.
 * The view model is the activity's, so the featured lists reach it for reloads and the tab state.
 */
class GalraLiaFragment : BasePageFragment<FeaturedContainerViewModel>() {

    override fun createMainViewModel(): FeaturedContainerViewModel =
        getActivityViewModel(FeaturedContainerViewModel::class.java)

    override fun createDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(FeaturedLayouts.fragment_featured_container, BR.model).apply {
            addBindingParam(BR.fragment, this@GalraLiaFragment)
            addBindingParam(BR.fragmentManager, childFragmentManager)
        }

    override fun onPageCreate() {
        val binding = dataBinding as FeaturedContainerBinding
        vm.featuredItems.observe(viewLifecycleOwner) { tabs ->
            setupTabs(binding.viewPager, this, tabs, binding.tabLayout)
        }
        vm.tabLayoutVisible.observe(viewLifecycleOwner) { visible ->
            binding.tabLayout.visibility = if (visible) View.VISIBLE else View.GONE
        }
        vm.tabEnabled.observe(viewLifecycleOwner) { enabled ->
            binding.tabLayout.isEnabled = enabled
        }
    }
}
