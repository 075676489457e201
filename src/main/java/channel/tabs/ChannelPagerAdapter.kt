/*
 * Supplies ViewPager2 with one fragment per channel tab and picks the fragment class from the
 * tab's type string. A page's ID is the hash of its tab title, not its position. getItemId and
 * containsItem use that ID to tell FragmentStateAdapter which saved fragments to keep after
 * updateTabs swaps the list, and the caller must then call notifyDataSetChanged. Each new fragment
 * receives the result of transmit.cloneAll().
 */
package channel.tabs

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.channel.home.ChannelHomeFragment
import app.channel.playlist.ChannelPlaylistFragment
import channelvideo.ChannelVideoFragment
import app.channel7.ChannelListFragment
import channel.about2.ChannelAboutFragment
import channel.items2.ChannelTabWrapper
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit

class ChannelPagerAdapter(
    containerFragment: Fragment,
    topTabList: List<ChannelTabWrapper>,
    private val transmit: ILanvoTixTransmit
) : FragmentStateAdapter(containerFragment) {

    private var topTabList = topTabList

    /**
     * Cached page IDs for containsItem, which is why updateTabs rebuilds them together with
     * topTabList; tabs with equal titles get the same ID.
     */
    private var itemIds = topTabList.map { it.title.hashCode().toLong() }

    fun updateTabs(topTabList: List<ChannelTabWrapper>) {
        this.topTabList = topTabList
        itemIds = topTabList.map { it.title.hashCode().toLong() }
    }

    fun getPageTitle(position: Int): CharSequence? {
        return topTabList[position].title
    }

    /**
     * FragmentStateAdapter calls this after a data change and removes stored fragments whose ID is
     * no longer present.
     */
    override fun containsItem(itemId: Long): Boolean {
        return itemIds.contains(itemId)
    }

    override fun getItemCount(): Int {
        return topTabList.size
    }

    /**
     * Because the ID comes from the title, a tab titled "Videos" keeps its fragment when it moves
     * from position 1 to 3.
     */
    override fun getItemId(position: Int): Long {
        return topTabList[position].title.hashCode().toLong()
    }

    override fun createFragment(position: Int): Fragment {
        return createFragmentForTab(topTabList[position])
    }

    /**
     * Any type not listed falls back to the home fragment, the same as "featured", which gets no
     * tab entity.
     */
    fun createFragmentForTab(channelTabEntity: ChannelTabWrapper): Fragment {
        return when (channelTabEntity.tabType) {
            "playlists" -> {
                ChannelPlaylistFragment.newInstance(channelTabEntity, transmit.cloneAll())
            }
            "videos" -> {
                ChannelVideoFragment.newInstance(channelTabEntity, transmit.cloneAll())
            }
            "featured" -> {
                ChannelHomeFragment.newInstance(transmit.cloneAll())
            }
            "about" -> {
                ChannelAboutFragment.newInstance(channelTabEntity, transmit.cloneAll())
            }
            "channels" -> {
                ChannelListFragment.newInstance(channelTabEntity, transmit.cloneAll())
            }
            else -> {
                ChannelHomeFragment.newInstance(transmit.cloneAll())
            }
        }
    }
}
