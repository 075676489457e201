/*
 * A pager adapter whose page count and fragments come from a replaceable list. Each page is
 * created by reflection from the entry's Fragment class.
 */
package syvovia

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class MusicSubPageAdapter(
    containerFragment: Fragment,
    private var subPageEntityList: List<MusicSubPageEntity>
) : FragmentStateAdapter(containerFragment) {

    /**
     * This only swaps the list, so the caller must notify the adapter afterwards.
     */
    fun setSubPageEntityList(list: List<MusicSubPageEntity>) {
        this.subPageEntityList = list
    }

    override fun getItemCount(): Int {
        return subPageEntityList.size
    }

    override fun createFragment(position: Int): Fragment {
        return subPageEntityList[position].fragment.newInstance()
    }
}
