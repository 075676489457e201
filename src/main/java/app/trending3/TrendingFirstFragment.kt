/*
 * Shows the first trending list in a data-bound recycler view. onPageCreate must run first: it
 * assigns the binding and adapter, sets the layout manager, shared view pool and slide tracking,
 * then hands paging and pull-to-refresh to pageList. Pull-to-refresh and retry both call
 * ITrendingData.updateTab. The tab-update flow then stops the spinner and reloads vm.pageData, so
 * all reloads share one path.
 */
package app.trending3

import ad.scene.Scene
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.ExposureAdapter
import app.floatingball2.MainTab
import app.floatingball2.bindSlideTracking
import app.image.ViewLoadCallback
import app.mvvm.page.BasePageFragment
import app.paging2.PageLceViewModel
import app.paging2.bindVideoPreview
import app.scroll.ScrollableHost
import click.ItemModel
import click.ListItem
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.trending_impl.trending.first.TrendingFirstViewModel
import com.ixvonex.module.trending_interface.ITrendingData
import com.ixvonex.module.trending_interface.ITrendingEntranceClassProvider
import com.ixvonex.util.lifecycle.AutoClearedValue
import databinding.DataBindingConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.lifecycleScope as fragmentScope
import app.recycler.pools.RecycledViewPools.shared as recycledViewPoolOf
import w30.TrendingFragmentBinding as TrendingChildBinding
import v30.TrendingChildLayout
import trendingres.TrendingChildVariables
import kotlin.reflect.KClass

class TrendingFirstFragment : BasePageFragment<TrendingFirstViewModel>(),
	ScrollableHost
{

	override fun createMainViewModel(): TrendingFirstViewModel {
		return getCurrentPageViewModel(TrendingFirstViewModel::class.java)
	}

	override fun createDataBindingConfig(): DataBindingConfig {
		return DataBindingConfig(TrendingChildLayout.LAYOUT_ID, TrendingChildVariables.VM_ID).apply {
			addBindingParam(TrendingChildVariables.FRAGMENT_MANAGER_ID, childFragmentManager)
		}
	}

	override fun onViewCleared(view: View) {
		// Hands view clearing to the parent fragment when it is a ViewLoadCallback; a null parent
		// is not one, so it falls through to the base behaviour.
		parentFragment.let { if (it is ViewLoadCallback) it.onViewCleared(view) else super.onViewCleared(view) }
	}

	override val recyclerView: RecyclerView get() {
		return binding.recyclerView
	}

	override fun onPageCreate() {
		// The cast assumes that the layout given in createDataBindingConfig inflates a
		// TrendingChildBinding.
		binding = dataBinding as TrendingChildBinding
		groupAdapter = ExposureAdapter()

		binding.run {
			recyclerView.run {
				layoutManager = LinearLayoutManager(requireContext())
				adapter = groupAdapter
			}
			recyclerView.setRecycledViewPool(recycledViewPoolOf(requireContext()))
			// Tracks slides under the Trending tab when a second trending class is provided, and
			// under Home otherwise.
			recyclerView.bindSlideTracking(
				Scene.TrendingFirst,
				if (ITrendingEntranceClassProvider.getTrendingClass2() != null) MainTab.Trending else MainTab.Home
			)

			// interceptRefresh only requests a tab update and returns true; the actual reload is
			// done by the tab-update collector below.
			pageList.bindVideoPreview(Scene.TrendingFirst, refreshLayout, recyclerView,
				preView = true,
				interceptRefresh = {
					refreshTrendingTab()
					true
				}
			)

			//监听 tab 更新事件
			ITrendingData.updateTabFlow.onEach {
				// Pull-to-refresh only triggers updateTab, so this collector must clear the
				// spinner itself before reloading the page data.
				binding.refreshLayout.isRefreshing = false
				vm.pageData.refresh(true)
			}.flowOn(Dispatchers.Main).launchIn(viewLifecycleOwner.fragmentScope)

		}

	}


	// Built on first access, which happens in onPageCreate, and reads vm.pageData at that moment.
	val pageList: PageLceViewModel<ListItem> by lazy {
		PageLceViewModel(
			lanvoTixTransmit = lanvoTixTransmit,
			pageData = vm.pageData,
			retryCall = { refreshTrendingTab() }
		)
	}


	private var binding: TrendingChildBinding by AutoClearedValue(TrendingChildBinding::class, this, true) { unbind() }
	private var groupAdapter: ExposureAdapter<ItemModel> by AutoClearedValue(ExposureAdapter::class as KClass<ExposureAdapter<ItemModel>>, this, true) { clear() }
	private val lanvoTixTransmit: ILanvoTixTransmit =
		ILanvoTixTransmitManager.createTransmit("trending#first")

	private fun refreshTrendingTab() {
		ITrendingData.updateTab()
	}

}
