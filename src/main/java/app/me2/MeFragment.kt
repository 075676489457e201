/*
 * Hosts the Me tab, a RecyclerView of entrance groups from MeViewModel inside a scroll view, kept
 * current by refreshMenu. onPageCreate wires the list, then subscribes to fans, member,
 * login-cookie and user-info updates, each ending in refreshMenu, all scoped to the view
 * lifecycle. A layout listener fills the space below the list with fillView. Selecting the Me tab
 * clears the first-show flag and republishes the notification count.
 */
package app.me2

import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.account.BusinessUserInfo
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.fission_interface.adblock.IFansComponents
import com.ixvonex.module.me_impl.me.MeViewModel
import com.ixvonex.module.me_interface.IMeComponent
import com.ixvonex.module.member_interface.IMemberComponents
import com.ixvonex.util.lifecycle.AutoClearedValue
import databinding.DataBindingConfig
import home.tabs.HomeTab
import home.tabs.TabRegistry
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.Observer
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import click.ItemModel
import logging.Logger
import app.floatingball2.MainTab
import app.floatingball2.TabProvider
import app.floatingball2.bindSlideTracking
import me.FirstShowMeTabState
import me.MeBindingVariables
import me.MeLayoutIds
import mebinding.FragmentMeBinding
import app.mvvm.page.BasePageFragment
import app.notification.NotificationCounter
import app.recycler.BaseGroupAdapter
import ad.scene.Scene
import app.scroll.ScrollableHost

@Suppress("DEPRECATION_ERROR", "UNCHECKED_CAST")
class MeFragment : BasePageFragment<MeViewModel>(), ScrollableHost, TabProvider {

    /**
     * Tab identity returned by getTab and also passed to slide tracking.
     */
    val pageId = MainTab.Me

    /**
     * groupAdapter and binding are held through AutoClearedValue, with clear() and unbind() given
     * as their cleanup callbacks.
     */
    var groupAdapter: BaseGroupAdapter<ItemModel> by AutoClearedValue(BaseGroupAdapter::class as kotlin.reflect.KClass<BaseGroupAdapter<ItemModel>>, this, true) { clear() }
    private var binding: FragmentMeBinding by AutoClearedValue(FragmentMeBinding::class, this, true) { unbind() }

    var loginCookie: String? = IAccountComponent.getLoginCookie()
        private set
    private var userInfo: BusinessUserInfo? = IAccountComponent.getLoginUserInfo()


    override fun createMainViewModel(): MeViewModel {
        return getCurrentPageViewModel(MeViewModel::class.java)
    }

    override fun createDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(MeLayoutIds.fragmentMe, MeBindingVariables.viewModel)

    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    fun setUserInfo(userInfo: BusinessUserInfo?) {
        this.userInfo = userInfo
    }

    // Only replaces the adapter's items when the entrance data has changed
    private fun refreshMenu() {
        val entranceGroups = vm.entranceGroups
        // Both sides are flattened to item lists, the new one through a temporary adapter, so
        // current and new data are compared in the same form; equal hashes skip replaceItems.
        val hash1 = (0 until groupAdapter.itemCount).map { groupAdapter.getItem(it) }.hashCode()
        val hash2 =
            BaseGroupAdapter<ItemModel>().apply { replaceItems(entranceGroups) }.let { a -> (0 until a.itemCount).map { a.getItem(it) } }
                .hashCode()
        if (hash1 == hash2) return
        groupAdapter.replaceItems(entranceGroups)
    }

    override fun onPageCreate() {
        // Must come first: the adapter setup, the recyclerView getter and every listener below
        // read binding.
        binding = dataBinding as FragmentMeBinding
        groupAdapter = BaseGroupAdapter()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = groupAdapter
            bindSlideTracking(scene = Scene.Me, pageId)
        }

        // Any emission from the fans or member channels rebuilds the menu; collection stops when
        // the view lifecycle scope ends.
        IFansComponents.flow.asFlow()
            .onEach { refreshMenu() }.flowOn(Dispatchers.Main).launchIn(viewLifecycleOwner.lifecycleScope)

        IMemberComponents.getMemberChangeBroadcastChannel().asFlow()
            .onEach { refreshMenu() }.flowOn(Dispatchers.Main).launchIn(viewLifecycleOwner.lifecycleScope)

        IAccountComponent.createLoginCookieLiveData(viewLifecycleOwner.lifecycleScope).observe(viewLifecycleOwner, Observer<String> {
            Logger.tag("account").log("MeFragment: getLoginCookieStateFlow onEach, $it")
            refreshMenu()
        })

        // A null value is stored as well, clearing the held user info before the menu refresh.
        IAccountComponent.createUserInfoLiveData(viewLifecycleOwner.lifecycleScope).observe(viewLifecycleOwner, Observer<BusinessUserInfo?> {
            Logger.tag("account").log("MeFragment: getUserInfoStateFlow onEach, $it")
            setUserInfo(it)
            refreshMenu()
        })

        // Stretches fillView over the space left below the list inside the scroll view
        binding.scrollView.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val filledHeight = max(
                0,
                binding.scrollView.height - binding.linearLayout.height
            )
            // Example: a scroll view 900 tall with a list 700 tall gives fillView 200; a list
            // taller than the view gives 0. Reassigning layoutParams only on change avoids
            // requesting another layout pass that would re-run this listener.
            if (filledHeight != binding.fillView.height) {
                val lp = binding.fillView.layoutParams as LinearLayout.LayoutParams
                lp.height = filledHeight
                binding.fillView.layoutParams = lp
            }
        }

        // Each time the Me tab becomes current, the first-show flag is cleared and the current
        // notification count is pushed to meNumFlow.
        TabRegistry.currentTab
            .filter { it.tab == HomeTab.Me }
            .onEach {
                FirstShowMeTabState.firstShowMeTab = false
                IMeComponent.meNumFlow.emit(NotificationCounter.countStateFlow.value)
            }.flowOn(Dispatchers.Main)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Re-checks entrance data on every resume; unchanged data is skipped by the hash comparison.
     */
    override fun onResume() {
        super.onResume()
        refreshMenu()
    }

    override fun getTab(): MainTab {
        return pageId
    }
}
