/*
 * Music tab page that binds its layout to the view model, child fragment manager and itself, then
 * reports tab selections and consumes the music bubble whenever the current home tab becomes
 * Music.
 */
package app.music

import app.floatingball2.MainTab
import app.floatingball2.TabProvider
import app.mvvm.page.BasePageFragment
import com.google.android.material.tabs.TabLayout
import com.ixvonex.module.bubble_interface.IBubbleConsume
import com.ixvonex.module.music_impl.MusicViewModel
import app.binding.MusicFragmentBinding as FragmentMusicBinding
import com.ixvonex.util.lifecycle.AutoClearedValue
import databinding.DataBindingConfig
import home.tabs.HomeTab
import home.tabs.TabRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.lifecycleScope
import tracking.LanvoTixReporter

class MusicFragment : BasePageFragment<MusicViewModel>(), TabProvider {
    override fun getTab() = MainTab.Music

    /**
     * Held through AutoClearedValue with unbind() as its clear action; it is only assigned in
     * onPageCreate.
     */
    var binding: FragmentMusicBinding by AutoClearedValue(FragmentMusicBinding::class, this, true) { unbind() }

    override fun createMainViewModel(): MusicViewModel = getCurrentPageViewModel(MusicViewModel::class.java)

    /**
     * 绑定自己想要的xml布局
     * 配合 [MusicViewModel] 允许设置 dataBinding相关的参数 设置给xml布局文件
     */
    override fun createDataBindingConfig(): DataBindingConfig {
        // 生成绑定参数
        val config = DataBindingConfig(
            LayoutIds.MUSIC_FRAGMENT,
            BindingIds.VIEW_MODEL)
        config.addBindingParam(BindingIds.CHILD_FRAGMENT_MANAGER, childFragmentManager)
        config.addBindingParam(BindingIds.FRAGMENT, this)
        return config
    }

    override fun onPageCreate() {
        // Casts the base class's generated binding, so the layout given in createDataBindingConfig
        // must produce this binding type or the cast throws.
        binding = dataBinding as FragmentMusicBinding
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                // A null tab reports the string "null", since toString is called on a nullable
                // position.
                LanvoTixReporter.reportClickTab(vm.lanvoTix, tab?.position.toString())
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                LanvoTixReporter.reportClickTab(vm.lanvoTix, tab?.position.toString())
            }
        })

        // 当前标签为音乐时消费对应的气泡
        TabRegistry.currentTab
            .filter {
                it.tab == HomeTab.Music
            }
            .onEach {
                // The filter above only passes entries whose tab equals HomeTab.Music, so the tab
                // is non-null here.
                val homeTab = it.tab!!
                // A missing refer falls back to "unknown" before the pair is passed to
                // consumeBubble.
                val banId = it.transmit.refer ?: "unknown"

                val data = homeTab to banId

                IBubbleConsume.consumeBubble(data)
            }
            .flowOn(Dispatchers.Main)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
