/*
 * Binds a ViewPager2 to a TabPagerAdapter for a tab list. When a TabLayout is given, it links the
 * two with TabLayoutMediator and replaces each tab with an inflated custom title view. Swiping is
 * disabled, so pages change only through tab selection or code. The pager's inner RecyclerView
 * view cache shrinks to zero under low memory.
 */
package galralia

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixvonex.memory_interface.IMemoryComponent
import featuredres.FeaturedLayouts
import featuredres.TabResIds

fun createTabView(context: Context, title: String): View {
    val tabView = LayoutInflater.from(context).inflate(FeaturedLayouts.tabItem, null)
    val tvTitle = tabView.findViewById<TextView>(TabResIds.tabTitle)!!
    var name = title
    // Titles over 20 characters are cut to 19 plus "...", e.g. a 25-character title becomes 22
    // characters.
    if (name.length > 20) {
        name = name.substring(0, 19) + "..."
    }
    tvTitle.text = name
    return tabView
}

fun setupTabs(
    viewPager: ViewPager2,
    containerFragment: Fragment,
    topTabList: List<FeaturedContainerTabEntity>?,
    tabLayout: TabLayout?
) {
    // A null list leaves the pager untouched.
    topTabList ?: return
    val tabPagerAdapter = TabPagerAdapter(containerFragment, topTabList)
    viewPager.isUserInputEnabled = false
    viewPager.adapter = tabPagerAdapter
    if (tabLayout != null) {
        // Arguments are autoRefresh true and smoothScroll false, so tab clicks jump without
        // animation.
        TabLayoutMediator(tabLayout, viewPager, true, false,
            object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(
                    tab: TabLayout.Tab,
                    position: Int
                ) {
                    tab.setText(tabPagerAdapter.getTabTitle(position) ?: "")
                }
            }).attach()

        // Custom views are set after attach(), which creates the tabs; tab index matches the
        // adapter position and list index.
        for (index in 0 until tabLayout.tabCount) {
            tabLayout.getTabAt(index)?.setCustomView(
                createTabView(
                    tabLayout.context,
                    topTabList[index].title
                )
            )
        }
    }

    // The value, 0 under low memory and otherwise 2, is applied as the item view cache size of the
    // pager's internal RecyclerView (child 0).
    val offscreenPageLimit =
        if (IMemoryComponent.lowMemory) 0 else 2

    (viewPager.getChildAt(0) as RecyclerView).setItemViewCacheSize(offscreenPageLimit)
}
