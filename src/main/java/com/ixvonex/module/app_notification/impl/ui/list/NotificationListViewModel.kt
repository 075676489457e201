/*
 * Backs a paged notification list: pages come from NotificationRepository through loadItems and
 * requestMore, and each raw item is wrapped as a NotificationItemModel whose listener is this view
 * model. Events collected from the repository in init update the shared store, so list rows
 * reflect seen, removed or changed notifications. Clicks and option choices become Event values
 * posted on events for the page to act on, while server calls (submitMessage, dismiss,
 * changeOption) run in viewModelScope coroutines. requestMore depends on loadItems having run
 * first, because it reads the nextPage token that the previous fetch wrote.
 */
package com.ixvonex.module.app_notification.impl.ui.list

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.notifacation.IBusinessNotificationItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.BusinessTitleActionItem
import com.ixvonex.extractor.host.host_interface.ytb_data.common_parameters.YtbCommonParameters
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.app_notification_interface.INotificationNavHost
import event.EventWrapper
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import lifecycle.ObservableField as LiveValue
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView as LoadMoreView
import app.selvotro.BaseLoadMoreView
import logging.Logger
import notification.NotificationItemModel
import app.paging.ListAdapter as ItemListAdapter
import app.paging.ListItem
import app.notification.NotificationEvent
import app.notification.NotificationRepository
import res.NotificationRes
import app.state.CommandState
import app.state.asCommandState
import app.state.shouldRecordWarn
import app.alvidex.NotificationStore
import app.notifications.NotificationTracker
import app.list.YtbList

class NotificationListViewModel : PageViewModel(), YtbList<NotificationItemModel>,
  NotificationItemModel.Listener {
  /**
   * The store converts items with asUiModel, so every row it holds reports clicks back to this
   * instance; items exposes the store's bound data.
   */
  private val store = NotificationStore(this::asUiModel)
  override val isLoading = LiveValue(true)
  override val loadingMore = LiveValue(false)
  /**
   * Continuation token from the latest fetch; it stays empty until the first page arrives.
   */
  override var nextPage: String = ""
  override val isVisible = LiveValue(false)
  override var adapter: ItemListAdapter? = null
  override val error = LiveValue(false)
  override val isRefreshing = LiveValue(false)
  override val loaded: LiveValue<Boolean> = LiveValue(false)

  override val items = store.bindData
  override val appendedItems = LiveValue<List<ListItem>>()
  override val reloading = LiveValue(false)
  override val selectedIndex: LiveValue<Int> = LiveValue(NotificationRes.selectedIndexDefault)
  override val itemCount: LiveValue<Int> = LiveValue(NotificationRes.itemCountDefault)
  override val pageNumber: LiveValue<Int> = LiveValue(NotificationRes.pageNumberDefault)
  override val retryCount: LiveValue<Int> = LiveValue(NotificationRes.retryCountDefault)
  override val initialSpanCountLiveData = LiveValue(1)
  override val config: BaseLoadMoreView? = null

  private val repository = NotificationRepository
  /**
   * Each UI action is posted wrapped in EventWrapper; observers only see the read-only events view
   * below.
   */
  private val eventsLive = LiveValue<EventWrapper<Event>>()
  val events: LiveValue<EventWrapper<Event>> get() = eventsLive

  init {
    // Collected in viewModelScope, so the subscription lasts exactly as long as this view model;
    // each event is applied to the store by notification id.
    repository.events
        .onEach {
          when (it) {
            is NotificationEvent.NotificationSeen -> store.markNotificationRead(it.notificationId)
            is NotificationEvent.NotificationRemoved -> store.removeNotification(it.notificationId)
            is NotificationEvent.NotificationOptionChanged ->
              store.replaceAction(it.notificationId, it.type, it.newOption)
          }
        }
        .launchIn(viewModelScope)
  }

  /**
   * Routes by type, then launches the RECORD submission; the early return in restricted mode skips
   * that submission too, whereas an unsupported type still reaches it.
   */
  override fun onItemSelected(item: IBusinessNotificationItem) {
    NotificationTracker.clickNotification(item.type)
    when (item.type) {
      "comment" -> {
        // A comment without a LINKED_COMMENT option resolves to "" and posts nothing, but the
        // RECORD submission below still runs.
        val params = item.optionList
            .firstOrNull { it.type == "LINKED_COMMENT" }?.params
            ?: ""
        if (params.isNotEmpty()) {
          if (isRestrictedMode) {
            toast(NotificationRes.restrictedModeTip)
            return
          }
          eventsLive.post(EventWrapper(Event.CommentClick(item.toCommentParams())))
        }
      }
      "video" -> {
        eventsLive.post(EventWrapper(Event.VideoClick(item)))
      }
      else -> {
        Logger.e("click notification type=%s not supported", item.type)
      }
    }
    viewModelScope.launch {
      // Cancellation propagates; any other failure is logged and reported.
      try {
        // Nothing is sent when there is no RECORD option or when it has no params.
        val recordOption = item.optionList
            .firstOrNull { it.type == "RECORD" }
        val submitParams = recordOption?.params
        if (submitParams != null) {
          repository.submitMessage(item.id, item.videoUrl, submitParams)
        }
        CommandState.success()
      } catch (e: CancellationException) {
        throw e
      } catch (e: Throwable) {
        if (e.shouldRecordWarn()) {
          Logger.i(e)
        }
        e.asCommandState()
      }
    }
  }

  /**
   * Looks up LINKED_COMMENT the same way as onItemSelected, so the caller's non-empty check
   * guarantees that params is non-empty here.
   */
  private fun IBusinessNotificationItem.toCommentParams(): INotificationNavHost.VideoParams {
    val videoUrl = videoUrl
    val videoId = videoId
    val params = optionList
        .firstOrNull { it.type == "LINKED_COMMENT" }?.params
        ?: ""
    return INotificationNavHost.VideoParams(videoUrl, videoId, params)
  }

  /**
   * Read on every access, so a change to restricted mode applies from the next click.
   */
  private val isRestrictedMode: Boolean
    get() {
      return YtbCommonParameters.restrictedMode
    }

  override fun onOptionsClick(
    view: View,
    item: IBusinessNotificationItem,
    options: List<BusinessTitleActionItem>
  ) {
    NotificationTracker.openNotificationOptions(item.type)
    // The view is held weakly so a pending event does not keep a detached view alive; the callback
    // routes the chosen option to onNotificationOption.
    eventsLive.post(EventWrapper(Event.ShowOptions(options, WeakReference(view)) {
      onNotificationOption(item, it)
    }))
  }

  private fun onNotificationOption(
    item: IBusinessNotificationItem,
    selectedOption: BusinessTitleActionItem
  ) {
    Logger.e("onNotificationOption: %s", selectedOption.title)
    // Only VISIBILITY_OFF dismisses the notification; every other option type is sent as an option
    // change.
    if (selectedOption.type == "VISIBILITY_OFF") {
      NotificationTracker.hideNotification(item.type)
      viewModelScope.launch {
        try {
          repository.dismiss(item, selectedOption)
          CommandState.success()
        } catch (e: CancellationException) {
          throw e
        } catch (e: Throwable) {
          if (e.shouldRecordWarn()) {
            Logger.i(e)
          }
          e.asCommandState()
        }
      }
    } else {
      NotificationTracker.optNotification(item.type)
      viewModelScope.launch {
        try {
          repository.changeOption(item, selectedOption)
          CommandState.success()
        } catch (e: CancellationException) {
          throw e
        } catch (e: Throwable) {
          if (e.shouldRecordWarn()) {
            Logger.i(e)
          }
          e.asCommandState()
        }
      }
    }
  }

  private fun asUiModel(item: IBusinessNotificationItem): NotificationItemModel =
    NotificationItemModel(item, this)

  /**
   * Starts the first load only when the page is first created.
   */
  override fun onFirstCreate() {
    refresh()
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  override fun onYtbListCreate() {
    super.onYtbListCreate()
  }

  /**
   * Always fetches with an empty token, so a reload restarts from the first page and resets
   * nextPage for the next requestMore; with no logged-in user the data id is "".
   */
  override suspend fun loadItems(): List<NotificationItemModel> {
    val continuation =  repository.fetchNextPage(
      nextPageParams = "",
      userDataId = IAccountComponent.loginUserInfo?.dataId.orEmpty(),
    )
    nextPage = continuation.nextPage
    return continuation.itemList.map {
      asUiModel(it)
    }.toMutableList()
  }

  /**
   * Captures the token before the call and then overwrites nextPage, so successive calls walk
   * forward one page at a time.
   */
  override suspend fun requestMore(): List<NotificationItemModel> {
    val page = nextPage
    val continuation = repository.fetchNextPage(
      nextPageParams = page,
      userDataId = IAccountComponent.loginUserInfo?.dataId.orEmpty(),
    )
    nextPage = continuation.nextPage
    return continuation.itemList.map {
      asUiModel(it)
    }.toMutableList()
  }

  override val pagingHelper: LoadMoreView? = null

  /**
   * One-shot UI actions posted on events: play a video, open a linked comment, or show an options
   * menu anchored to a view.
   */
  sealed class Event {
    class VideoClick(val item: IBusinessNotificationItem) : Event()
    class CommentClick(val params: INotificationNavHost.VideoParams) : Event()
    class ShowOptions(
      val options: List<BusinessTitleActionItem>,
      val anchor: WeakReference<View>,
      val onOptionClick: (BusinessTitleActionItem) -> Unit,
    ) : Event()
  }
}
