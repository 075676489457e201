/*
 * Connects a ViewPager2 to the channel tab list. The first call creates a ChannelPagerAdapter and,
 * if a TabLayout is given, links the two with TabLayoutMediator. Later calls reuse that adapter,
 * push the new list and redraw it. A null list leaves the pager untouched.
 */
@file:JvmName("ChannelPagerBinder")

package channel.tabs

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import channel.items2.ChannelTabWrapper
import com.google.android.material.tabs.TabLayout
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.google.android.material.tabs.TabLayoutMediator

fun bindViewPager(viewPager: ViewPager2,
                  containerFragment: Fragment,
                  topTabList: List<ChannelTabWrapper>?,
                  tabLayout: TabLayout?,
                  transmit: ILanvoTixTransmit) {
    if (topTabList == null) {
        return
    }

    if (viewPager.adapter == null) {
        val adapter = ChannelPagerAdapter(containerFragment, topTabList, transmit)
        // The adapter has to be set before the tabs are attached
        viewPager.adapter = adapter
        if (tabLayout != null) {
            // autoRefresh true rebuilds the tab titles when the adapter changes, and smoothScroll
            // false jumps straight to the page when a tab is tapped.
            TabLayoutMediator(tabLayout, viewPager, true, false) { tab, position -> tab.setText(adapter.getPageTitle(position) ?: "") }.attach()
        }
    } else {
        (viewPager.adapter as ChannelPagerAdapter).apply {
            updateTabs(topTabList)
            notifyDataSetChanged()
        }
    }

    // The first child of ViewPager2 is its internal RecyclerView, and a cache as large as the tab
    // count keeps every page's view from being recycled.
    val recyclerView = viewPager.getChildAt(0) as RecyclerView
    recyclerView.setItemViewCacheSize(topTabList.size)
}
