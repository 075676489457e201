/*
 * Installs a ViewPager2 adapter that builds one page per layout in the view model's page list
 * through data binding, and sends page selection back to the view model. It then moves to the
 * requested page if that page exists.
 */
package app.guide

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ixvonex.module.guide_impl.guide.GuideViewModel
import quararia.GuideViewIds

fun setupViewPager(viewPager: ViewPager2, vm: GuideViewModel, selectPosition: Int) {
    // The adapter and the page callback are only installed when no adapter is set yet, so later
    // calls add no second callback and only change the selected page.
    if (viewPager.adapter == null) {
        viewPager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // Because getItemViewType returns the position, each page has its own view type, and
            // onCreateViewHolder uses it as an index. For example, page 2 inflates vm.pages[2].
            // Binding is empty because the layout reads everything from the view model.
            override fun getItemCount() = vm.pages.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    vm.pages[viewType],
                    parent,
                    false
                )
                val rootView = binding.root
                // The !! throws if the inflated layout is not a data binding layout.
                val viewBinding = DataBindingUtil.getBinding<ViewDataBinding>(rootView)!!
                viewBinding.setVariable(GuideViewIds.viewModel, vm)
                return GuidePagerViewHolder(rootView, rootView)
            }

            override fun getItemViewType(position: Int) = position
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                vm.onPageSelected(position)
            }
        })
    }
    viewPager.adapter?.run {
        // Skips when already on that page or when the position is past the end. With 3 pages,
        // selectPosition 3 is ignored.
        if (viewPager.currentItem != selectPosition && itemCount > selectPosition)
            viewPager.setCurrentItem(selectPosition)
    }
}
