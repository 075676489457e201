/*
 * Hosts one child page whose class comes from the "realClass" argument and coordinates back
 * navigation for it. The class goes to MainContainerViewModel when the view model is created, and
 * the child is later found by the view model's tag. A back stack listener holds the child at
 * STARTED while entries sit above it, and collapses an expanded player sheet. A back-press
 * callback, enabled only while resumed, pops the child stack first, then defers to an ad handler,
 * and otherwise removes itself and hands back to the activity. Tab events from TabRegistry are
 * routed to navigation components.
 */
package maincontainer

import analytics2.BackExitTracker
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import app.channel.ChannelHost
import app.main.MainPage
import app.mvvm.page.BasePageFragment
import app.refresh.RefreshListener
import app.ui.backstack.BackStackHost
import com.welsabex.ixvonex.main.MainActivity
import com.welsabex.ixvonex.main.container.MainContainerViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixvonex.ad.ad_interface.IAdBackPressableProvider
import com.ixvonex.module.app_notification_interface.INotificationUiComponent
import com.ixvonex.module.channel_interface.IChannelComponent
import com.ixvonex.module.playlist_interface.IPlaylistComponent
import com.ixvonex.module.search_interface.ISearchEntranceClassProvider
import content.ContentHost
import databinding.DataBindingConfig
import dismiss.Dismissible
import feature.FeatureAware
import free.tube.premium.dzapk.R
import free.tube.premium.cydetro.tuber.ptoapp.fragments.shorts.ShortVideoFragment
import home.tabs.ChannelState
import home.tabs.FragmentTabState
import home.tabs.PlaylistState
import home.tabs.SearchState
import home.tabs.TabRegistry
import home.tabs.TabState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import logging.Logger
import app.media.source.MediaSourceAware
import shorts.ShortsEventBus
import app.subscription.SubscriptionAware
import app.textprovider.TextProvider

class MainContainerFragment : BasePageFragment<MainContainerViewModel>(), BackStackHost, ContentHost,
  TextProvider,ChannelHost, MediaSourceAware, FeatureAware, SubscriptionAware, RefreshListener,
  Dismissible, MainPage {

  private val fragmentClass: Class<out Fragment>? by lazy {
    // Null when there are no arguments or the stored value is not a Class.
    arguments?.getSerializable("realClass") as? Class<out Fragment>
  }
  private val childFragment by lazy {
    // Throws on first access if no child fragment carries the view model's tag. After that, the
    // lazy value stays cached for this instance.
    childFragmentManager.findFragmentByTag(vm.fragmentTag)!!
  }

  private val pageName: String by lazy {
    // Used only as a label in back-press log lines. A missing or unlisted class logs as the
    // literal text "null".
    when (fragmentClass?.simpleName) {
      "FeaturedFragment" -> "Home"
      "TabToViewPagerFragment" -> "Trending"
      "LibraryFragment" -> "Library"
      "SubscriptionWrapperFragment" -> "Subscription"
      "MissionsFragment" -> "Download"
      else -> "null"
    }
  }

  /**
   * Host operations act on the child manager, which is the same stack that the back-press callback
   * pops.
   */
  override val hostFragmentManager: FragmentManager get() = childFragmentManager

  override fun createMainViewModel(): MainContainerViewModel =
    getCurrentPageViewModel(MainContainerViewModel::class.java).apply {
      // fragmentClasses is set only when an argument class exists. Otherwise the view model's
      // value is left as it was.
      fragmentClass?.let { fragmentClasses.value = it }
    }

  fun initBottomSheet() {
    val liveData = (requireActivity() as MainActivity).vm
    val behavior = BottomSheetBehavior.from(requireActivity().findViewById(R.id.fragment_player_holder))
    // Runs after onResume has set loadingState, so the short-video page leaves backEnabled
    // unchanged and every other page sets it to true.
    if (ShortsEventBus.loadingState.value != true) {
      liveData.backEnabled.value = true
    }
  }

  // 108 and 34 are generated data binding variable ids
  override fun createDataBindingConfig(): DataBindingConfig {
    return DataBindingConfig(R.layout.fragment_container, 108)
      .apply { addBindingParam(34, childFragmentManager) }
  }

  override fun onPageCreate() {
    childFragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
      override fun onBackStackChanged() {
        // Pushing one entry gives a count of 1, so the child is capped at STARTED. Popping back to
        // 0 lets it reach RESUMED again.
        childFragmentManager.beginTransaction()
          .setMaxLifecycle(
            childFragment,
            if (childFragmentManager.backStackEntryCount > 0) {
              Lifecycle.State.STARTED
            } else {
              Lifecycle.State.RESUMED
            }
          )
          .commit()
        // Any back stack change collapses an expanded player sheet. Other sheet states are left
        // untouched.
        val behavior = BottomSheetBehavior.from(requireActivity().findViewById(R.id.fragment_player_holder))
        if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
          behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
      }
    })
    // Bound to the view lifecycle, so the dispatcher drops the callback when the view is
    // destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(
      viewLifecycleOwner, backPressCallback
    )

    // Only dispatch tab events while this page is added and resumed
    TabRegistry.currentTab
      .filter { isAdded && isResumed }
      .asLiveData(Dispatchers.Main)
      .observe(viewLifecycleOwner, EventDispatcher)
  }

  override fun onPause() {
    super.onPause()
    // While this page is not resumed, back presses go to other callbacks or the activity.
    backPressCallback.isEnabled = false
  }

  override fun onResume() {
    super.onResume()
    backPressCallback.isEnabled = true
    // True only when this container hosts ShortVideoFragment. It must be set before
    // initBottomSheet, which reads it.
    ShortsEventBus.loadingState.value = fragmentClass == ShortVideoFragment::class.java
    initBottomSheet()
  }

  override fun onStart() {
    super.onStart()
  }

  override fun onStop() {
    super.onStop()
  }

  private val backPressCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      val cfm = childFragmentManager
      val stackCount = cfm.backStackEntryCount
      if (stackCount > 0) {
        // The name is read before popping, because the entry is gone afterwards.
        val stackName = cfm.getBackStackEntryAt(stackCount - 1).name
        // popBackStackImmediate returns false when nothing was popped. Handling then falls through
        // to the ad check.
        if (cfm.popBackStackImmediate()) {
          Logger.log("onBackPressed-$pageName-Pop-$stackName")
          return
        }
      }
      // A true result means the ad consumed the press. Otherwise the callback removes itself
      // before calling activity onBackPressed, so the press does not re-enter it. The removal
      // lasts even though onResume re-enables the callback.
      if (!IAdBackPressableProvider.getAdBackPressable().onBackPressed()) {
        remove()
        activity?.onBackPressed()
        Logger.log("onBackPressed-$pageName-Exit")
        BackExitTracker.trackBackExit("default")
      }else {
        Logger.log("onBackPressed-$pageName-Ad")
        BackExitTracker.trackBackExit("ad")
      }
    }

  }

  /**
   * Shared by every container instance. It keeps no state, and each event carries the fragment
   * manager to navigate in.
   */
  object EventDispatcher : Observer<TabState> {
    override fun onChanged(value: TabState) {
      // Any other TabState subtype is ignored.
      when (value) {
        is SearchState -> ISearchEntranceClassProvider.gotoSearch(value.transmit, value.searchKey, value.fragmentManager)
        is FragmentTabState -> INotificationUiComponent.getComponent().gotoNotification(value.transmit, value.fragmentManager)
        is PlaylistState -> IPlaylistComponent.openPlaylistDetail(value.transmit,
          value.playlistUrl, value.playlistName, value.fragmentManager
        )
        is ChannelState -> IChannelComponent.goToChannel(value.transmit, value.channelId, value.channelUrl, value.name, value.fragmentManager)
        else -> {}
      }
    }
  }
}
