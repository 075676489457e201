/*
 * Shows the notification list and turns view-model events into navigation. onViewCreated takes the
 * binding already attached to the view, gives its recycler view the lazy layout manager and starts
 * observing vm.events with the view's lifecycle owner. handleAction then routes three event kinds.
 * A video click opens the video detail screen, and a comment click stacks a comments fragment over
 * this one. An options request shows a menu at the tapped view.
 */
package notification3

import app.alvidex.TitleActionMenu
import app.list.ListHost
import app.mvvm.page.BasePageFragment
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.app_notification.impl.ui.list.NotificationListViewModel
import com.ixvonex.module.app_notification_interface.INotificationNavHost
import event.EventObserver
import androidx.lifecycle.LifecycleOwner
import gr.ListScreenBaseBinding
import notificationres.NotificationIds
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil

class NotificationListFragment : BasePageFragment<NotificationListViewModel>(), ListHost {

    override val layoutId: Int get() = NotificationIds.listScreen
    override val extraVariableIds: IntArray
        get() = intArrayOf(NotificationIds.viewModel)
    override val itemAnimator: RecyclerView.ItemAnimator?
        get() = null
    /**
     * Lazy so requireContext() runs only on first access, which is in onViewCreated once the
     * fragment is attached.
     */
    override val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(requireContext())
    }

    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ListScreenBaseBinding

    /**
     * Built on the first ShowOptions event and then reused for every later menu.
     */
    private val adapter: TitleActionMenu by lazy {
        TitleActionMenu(this)
    }

    /**
     * Used as the scene name for each transmit created when navigating from this list.
     */
    val pageName: String
        get() {
            return "notifications"
        }

    /**
     * The observation is tied to the owner given, here the view's lifecycle owner from
     * onViewCreated.
     */
    private fun observeActions(lifecycleOwner: LifecycleOwner) {
        vm.events.observe(lifecycleOwner, EventObserver<NotificationListViewModel.Event> { o1 ->
                handleAction(o1)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fetches the binding made when the base class inflated the view; the !! throws if the
        // view carries no data binding.
        binding = DataBindingUtil.getBinding(view)!!
        binding.recyclerView.layoutManager = layoutManager
        observeActions(viewLifecycleOwner)
    }

    /**
     * Event kinds other than these three are ignored.
     */
    private fun handleAction(action: NotificationListViewModel.Event) {
        if (action is NotificationListViewModel.Event.VideoClick) {
            // The detail screen is opened from the parent fragment, passing the video address, an
            // empty string, null and a new transmit for this page.
            INotificationNavHost.getHost().openVideoDetail(
                requireParentFragment(),
                action.item.videoUrl,
                "",
                null,
                ILanvoTixTransmitManager.createTransmit(
                    pageName
                )
            )
        } else if (action is NotificationListViewModel.Event.CommentClick) {
            // The comments fragment is added, not swapped in, to the container with this
            // fragment's id, so the list stays underneath. addToBackStack lets Back remove it.
            this@NotificationListFragment.parentFragmentManager.beginTransaction().also {
                it.add(
                    this@NotificationListFragment.id,
                    INotificationNavHost.getHost().createNotificationCommentsFragment(
                        action.params,
                        ILanvoTixTransmitManager.createTransmit(
                            pageName
                        )
                    )
                )
                it.addToBackStack(null)
            }.commit()
        } else if (action is NotificationListViewModel.Event.ShowOptions) {

            // The anchor can yield null, so the menu is skipped when the view is gone or no longer
            // attached to a window.
            val menuView = action.anchor.get()

            // the menu is only shown for an anchor that is still attached
            if (menuView != null && ViewCompat.isAttachedToWindow(menuView as View)
            ) {
                // The tapped view anchors the menu, and the event's own callback handles the
                // chosen option.
                adapter.showOptionsMenu(
                    action.options,
                    menuView,
                    action.onOptionClick
                )
            }
        }
    }

    companion object {

        fun newInstance() = NotificationListFragment()
    }

    /**
     * The view model comes from getCurrentPageViewModel. Unlike the channel page, it needs no
     * arguments.
     */
    override fun createMainViewModel(): NotificationListViewModel =
        getCurrentPageViewModel(
            NotificationListViewModel::class.java
        )
}
