package free.tube.premium.cydetro.tuber.ptoapp.fragments.shorts

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.mvvm.page.BasePageFragment
import app.ui.binding.ShortsPagerBinding
import app.youtube.source.QueueItem
import app.youtube.source.QueueListener
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.ui.PlayerView
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.shorts.ShortsInfo
import com.welsabex.ixvonex.player.PlayerController
import databinding.DataBindingConfig
import free.tube.premium.dzapk.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The Shorts tab: a vertical pager of [VideoCardFragment]s over the shorts the view model loads.
 * It owns the one player the cards share ([playerController]); the queue follows the loaded shorts
 * and the player is moved into the card of the selected page. Near the end of the list the next
 * page is loaded.
 */
class ShortVideoFragment : BasePageFragment<ShortVideoViewModel>() {
    lateinit var playerController: PlayerController
        private set

    private val adapter by lazy { CardAdapter(this) }

    override fun createMainViewModel(): ShortVideoViewModel {
        return getCurrentPageViewModel(ShortVideoViewModel::class.java)
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_short_video, 108)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        PlayerController.recordElapsedTime()
        playerController = PlayerController.create(requireContext(), ILanvoTixTransmitManager.createTransmit("shorts", "shorts"))
        playerController.bindLifecycle(this, true)
        super.onCreate(savedInstanceState)
        // A failed item raises the error of the card on screen; a cleared error lets it retry.
        playerController.addListener(object : QueueListener {
            override fun onQueueError(error: PlaybackException, queueItem: QueueItem?, index: Int?) {
                vm.refreshEvents.tryEmit(true)
            }

            override fun onQueueCleared() {
                vm.resetEvents.tryEmit(true)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = (dataBinding as ShortsPagerBinding).pager
        pager.orientation = ViewPager2.ORIENTATION_VERTICAL
        pager.adapter = adapter
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                vm.currentIndex = position
                playerController.getQueue().skipTo(position)
                attachPlayer(position)
                // Two pages before the end the next page is requested.
                if (position >= adapter.itemCount - 2 && vm.loading.value != true) {
                    vm.loadShorts()
                }
            }
        })
        vm.allShorts.onEach { shorts ->
            val queued = adapter.shorts.size
            if (shorts.size > queued) {
                playerController.getQueue().addItems(shorts.drop(queued).map { QueueItem.fromShortsInfo(it) })
                adapter.shorts = shorts
                adapter.notifyItemRangeInserted(queued, shorts.size - queued)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // The first page loads when the tab first shows; the error panel's retry loads again.
        if (vm.allShorts.value.isEmpty() && vm.loading.value != true) vm.loadShorts()
    }

    override fun onResume() {
        super.onResume()
        attachPlayer(vm.currentIndex)
    }

    /** Moves the player's output into the card at [position], once that card has its view. */
    private fun attachPlayer(position: Int) {
        val card = childFragmentManager.findFragmentByTag("f${adapter.getItemId(position)}") ?: return
        card.view?.findViewById<PlayerView>(R.id.player_view)?.let { playerController.setPlayerView(it) }
    }

    private class CardAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        var shorts: List<ShortsInfo> = emptyList()

        override fun getItemCount(): Int = shorts.size

        override fun createFragment(position: Int): Fragment = VideoCardFragment.newInstance(shorts[position], position)
    }
}
