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
import androidx.lifecycle.LifecycleOwner as p_2
import gr.ListScreenBaseBinding
import notificationres.NotificationIds
import s0.a_2
import t0.w_2
import androidx.databinding.DataBindingUtil

class NotificationListFragment : BasePageFragment<NotificationListViewModel>(), ListHost {

    override fun getLayoutId(): Int = NotificationIds.listScreen
    override val extraVariableIds: IntArray
        get() = intArrayOf(NotificationIds.viewModel)
    override val itemAnimator: RecyclerView.o_2?
        get() = null
    override val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(requireContext())
    }

    private lateinit var binding: ListScreenBaseBinding

    private val adapter: TitleActionMenu by lazy {
        TitleActionMenu(this)
    }

    /**
     * This fixed name is the transmit source for every navigation started from this list.
     */
    val pageName: String
        get() {
            return "notifications"
        }

    /**
     * It is called with viewLifecycleOwner, so events stop being handled once the view is
     * destroyed, even while the fragment lives on.
     */
    private fun observeActions(lifecycleOwner: p_2) {
        vm.uiEvent.i(lifecycleOwner, EventObserver(object : a_2<NotificationListViewModel.UiEvent> {
            override fun accept(o1: NotificationListViewModel.UiEvent) {
                handleAction(o1)
            }
        }))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! fails here, at view creation, when no binding comes back for the view.
        binding = DataBindingUtil.getBinding(view)!!
        binding.recyclerView.layoutManager = layoutManager
        observeActions(viewLifecycleOwner)
    }

    private fun handleAction(action: NotificationListViewModel.UiEvent) {
        if (action is NotificationListViewModel.UiEvent.VideoClick) {
            // The video page is opened from the parent fragment, not from this one. Only the URL
            // and the transmit are filled in.
            INotificationNavHost.getInstance().openVideoDetail(
                requireParentFragment(),
                action.item.videoUrl,
                "",
                null,
                ILanvoTixTransmitManager.createTransmit(
                    pageName
                )
            )
        } else if (action is NotificationListViewModel.UiEvent.OpenComment) {
            // The comments page is built with this fragment's container id and is tagged with the
            // same page name.
            this@NotificationListFragment.parentFragmentManager.beginTransaction().also {
                it.b(
                    this@NotificationListFragment.id,
                    INotificationNavHost.getInstance().createNotificationCommentsFragment(
                        action.item,
                        ILanvoTixTransmitManager.createTransmit(
                            pageName
                        )
                    )
                )
                it.h(null)
            }.k()
        } else if (action is NotificationListViewModel.UiEvent.ShowOptions) {

            // get() may return null once the anchor view is gone, so the menu is skipped rather
            // than shown on nothing.
            val menuView = action.anchor.get()

            // the menu is only shown for an anchor that is still attached
            if (menuView != null && w_2.T(menuView as View)
            ) {
                adapter.show(
                    action.actions,
                    menuView,
                    action.item
                )
            }
        }
    }

    companion object {

        fun newInstance() = NotificationListFragment()
    }

    override fun createMainViewModel(): NotificationListViewModel =
        getCurrentPageViewModelWithDefaults(
            NotificationListViewModel::class.java
        )
}
