/*
 * Shows the club page as a list of group items and reacts to two outside flows. onPageCreate binds
 * the layout and builds the adapter, then pushes each emission of vm.groups into it; onResume asks
 * the view model to reload the groups every time the page resumes. A deep-link invite code from
 * TabRegistry is written into empty ClubEditItems, the keyboard is hidden and the list scrolls to
 * that item, either at once or after the next layout. Both flows are collected in lifecycleScope.
 */
package app.settings.switchmap

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ellato.ClubLanvoTix
import club.ClubEditItem
import com.welvera.module.video_detail_interface.IVideoDetailBottomSheet
import com.ixvonex.module.fission_impl.club.ClubViewModel
import app.databinding.ClubBinding
import app.recycler.BaseGroupAdapter
import com.ixvonex.util.lifecycle.AutoClearedValue
import databinding.DataBindingConfig
import app.settings.fanclub.FanPrivilegePrefs
import fans2.FansManager
import home.tabs.DeepLinkState
import home.tabs.TabRegistry
import fission.BindingVariables
import fission.LayoutIds
import click.ItemModel
import androidx.lifecycle.lifecycleScope
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import app.mvvm.page.BasePageFragment
import ad.scene.Scene
import androidx.core.view.ViewCompat
import app.floatingball2.MainTab
import app.floatingball2.TabProvider
import app.floatingball2.bindSlideTracking
import app.util.KeyboardUtils

class ClubFragment: BasePageFragment<ClubViewModel>(),TabProvider{

    override fun getTab(): MainTab = MainTab.Club


    /**
     * The trailing block is the cleanup handed to AutoClearedValue; for this field it calls
     * clear() on the adapter.
     */
    @Suppress("UNCHECKED_CAST")
    private var groupAdapter: BaseGroupAdapter<ItemModel> by AutoClearedValue(
        BaseGroupAdapter::class as KClass<BaseGroupAdapter<ItemModel>>, this, true
    ) {
        this.clear()
    }

    private var binding: ClubBinding by AutoClearedValue(ClubBinding::class, this, true) {
        this.unbind()
    }

    private fun setupItemAnimator() {
        // When the RecyclerView has no item animator, nothing is changed; otherwise every duration
        // is set to zero.
        binding.recyclerView.itemAnimator?.apply {
            // 禁用所有动画
            addDuration = 0
            changeDuration = 0
            moveDuration = 0
            removeDuration = 0

            // With change animations off, an updated item is rebound in place instead of
            // cross-fading between an old and a new view holder.
            if (this is SimpleItemAnimator) {
                this.supportsChangeAnimations = false
            }
        }
    }


    override fun createMainViewModel(): ClubViewModel = getCurrentPageViewModel(ClubViewModel::class.java)

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(LayoutIds.fragmentClub,BindingVariables.viewModel)
    }

    override fun onPageCreate() {
            super.onPageCreate()
        ClubLanvoTix.trackShow(vm.transmit)
            // The binding must be assigned before binding.recyclerView is read below; the cast
            // throws if the layout does not produce a ClubBinding.
            binding = dataBinding as ClubBinding
       groupAdapter = BaseGroupAdapter()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            bindSlideTracking(Scene.Club, MainTab.Club)
            adapter = groupAdapter
            setupItemAnimator()
        }

        // Each emission hands the whole group list to update, so the adapter always mirrors the
        // latest value from the view model.
        vm.groups.observe(this) {
            groupAdapter.update(it)
        }

        // Only DeepLinkState values with a non-empty inviteCode get through; an empty code stops
        // at the filter and changes nothing.
        TabRegistry.currentTab
            .mapNotNull { it as? DeepLinkState }
            .map { it.inviteCode }
            .filter { it.isNotEmpty() }
            .onEach { inviteCode ->
                val recyclerView = binding.recyclerView
                // 已完成布局则直接填入，否则等下一次布局后再填入
                if (ViewCompat.isLaidOut(recyclerView) && !recyclerView.isLayoutRequested) {
                    // Every item is scanned. A ClubEditItem that already has input keeps its text
                    // but still gets the keyboard hidden and the scroll. With two edit items at
                    // positions 1 and 4, scrollToPosition runs twice and position 4 wins.
                    for (i in 0 until groupAdapter.itemCount) {
                        val item = groupAdapter.getItem(i)
                        if (item is ClubEditItem) {
                            if (!item.hasInput()) {
                                item.fillInviteCode(inviteCode)
                            }
                            item.editText()?.let { etSearch ->
                                KeyboardUtils.hideKeyboard(etSearch.context, etSearch)
                            }
                            recyclerView.scrollToPosition(i)
                        }
                    }
                } else {
                    // Before the first layout the items may not be ready, so the same work waits
                    // for the next layout pass.
                    recyclerView.addOnLayoutChangeListener(object :
                        View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // The listener removes itself first so it runs once; otherwise every
                            // later layout would refill the code and scroll again.
                            view.removeOnLayoutChangeListener(this)
                            for (i in 0 until groupAdapter.itemCount) {
                                val item = groupAdapter.getItem(i)
                                if (item is ClubEditItem) {
                                    if (!item.hasInput()) {
                                        item.fillInviteCode(inviteCode)
                                    }
                                    item.editText()?.let { etSearch ->
                                        KeyboardUtils.hideKeyboard(etSearch.context, etSearch)
                                    }
                                    recyclerView.scrollToPosition(i)
                                }
                            }
                        }

                    })
                }
            }
            .flowOn(Dispatchers.Main)
            .launchIn(this.lifecycleScope)

        // Only the value 3 passes; on it, the keyboard of the first ClubEditItem's edit text is
        // hidden, and nothing happens if no such item exists.
        IVideoDetailBottomSheet.bottomSheetFlow.filter {
            it == 3
        }.onEach {
            (0 until groupAdapter.itemCount).map {
                groupAdapter.getItem(it)
            }.filterIsInstance<ClubEditItem>()
                .firstOrNull()?.editText()?.let { etSearch ->
                KeyboardUtils.hideKeyboard(etSearch.context, etSearch)
            }

        }.flowOn(Dispatchers.Main).launchIn(this.lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        // Privileges are fetched only when clubInit is set, while the groups are reloaded on every
        // resume.
        if (FanPrivilegePrefs.instance.clubInit) {
            FansManager.fetchPrivilege()
        }
        vm.reloadGroups()
    }


}
