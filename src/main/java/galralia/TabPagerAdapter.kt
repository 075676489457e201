/*
 * Supplies one fragment per tab entry, identified by the hash of its title, so
 * FragmentStateAdapter can keep or drop saved fragments by those ids.
 */
package galralia

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

@Suppress("MemberVisibilityCanBePrivate")
class TabPagerAdapter(
    containerFragment: Fragment,
    private val topTabList: List<FeaturedContainerTabEntity>
) : FragmentStateAdapter(containerFragment) {

    /**
     * The ids are computed once for containsItem; getItemId recomputes the same value.
     */
    private val itemIds = topTabList.map { it.title.hashCode().toLong() }

    fun getTabTitle(position: Int): CharSequence? = topTabList[position].title

    override fun getItemCount() = topTabList.size

    override fun getItemId(position: Int) = topTabList[position].title.hashCode().toLong()

    override fun containsItem(itemId: Long) = itemId in itemIds

    /**
     * Instantiates the fragment class through its no-argument constructor and passes first, title,
     * params and position as arguments.
     */
    override fun createFragment(position: Int): Fragment {
        val entity = topTabList[position]
        return entity.fragmentClass.newInstance().apply {
            arguments = Bundle().apply {
                putBoolean("first", entity.first)
                putString("title", entity.title)
                putString("params", entity.params)
                putInt("position", position)
            }
        }
    }
}
