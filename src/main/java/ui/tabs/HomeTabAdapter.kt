/*
 * Feeds a ViewPager2 with one fragment per tab entry. Each fragment is created reflectively from
 * its class and receives the tab's params, title, cache key and position as arguments.
 */
package ui.tabs

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class HomeTabAdapter(
    containerFragment: Fragment,
    originList: List<HomeTabEntity>
) : FragmentStateAdapter(containerFragment) {

    override fun getItemCount() = tabs.size

    override fun createFragment(position: Int): Fragment {
        val tabData = tabs[position]

        // newInstance needs a public no-argument constructor on the fragment class; otherwise
        // creation throws.
        return tabData.fragmentClass.newInstance().apply {
            arguments = Bundle().apply {
                putString("params", tabData.params)
                putString("tabTag", tabData.title)
                putString("cacheKey", tabData.cacheKey)
                putInt("position", position)
            }
        }
    }

    fun getPageTitle(position: Int): CharSequence = tabs[position].title

    /**
     * Only swaps the list contents; this method sends no change notification to the adapter.
     */
    fun setTabs(newTabList: List<HomeTabEntity>) {
        tabs.clear()
        tabs.addAll(newTabList)
    }

    val tabs = mutableListOf<HomeTabEntity>()

    /**
     * This block runs after the tabs initializer because it appears later, so the list already
     * exists here.
     */
    init {
        tabs += originList
    }

}
