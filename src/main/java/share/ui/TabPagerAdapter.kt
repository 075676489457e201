/*
 * ViewPager2 adapter over a fixed list of share tabs. Each page is a new instance of the tab's
 * fragment class, with its title passed under "tabTag". Item ids are title hash codes, so two tabs
 * with the same title share an id.
 */
package share.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.fission.contract.ShareTabEntity

class TabPagerAdapter(
    containerFragment: Fragment,
    topTabList: List<ShareTabEntity>
) : FragmentStateAdapter(containerFragment) {

    private val tabs = topTabList
    /**
     * Computed once from the same hashes as getItemId. Because the list never changes,
     * containsItem stays in line with it.
     */
    private var itemIds: List<Long> = tabs.map { it.title.hashCode().toLong() }

    fun getTabTitle(position: Int): CharSequence? = tabs[position].title

    override fun containsItem(itemId: Long): Boolean = itemIds.contains(itemId)

    override fun getItemCount(): Int = tabs.size

    override fun getItemId(position: Int): Long = tabs[position].title.hashCode().toLong()

    override fun createFragment(position: Int): Fragment {
        val tab = tabs[position]
        // newInstance needs a public no-argument constructor and throws otherwise.
        return tab.fragmentClass.newInstance().apply {
            arguments = Bundle().apply {
                putString("tabTag", tab.title)
            }
        }
    }
}
