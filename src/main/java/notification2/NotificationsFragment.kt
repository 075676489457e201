/*
 * Hosts the notifications screen as a container. On first creation it adds the list fragment to
 * its child container. The view model's title follows whichever child fragment is on top and is
 * refreshed on every child back-stack change. Back presses pop the child back stack before falling
 * through to the activity. The back-stack listener is registered in onViewCreated and removed in
 * onDestroyView.
 */
package notification2

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import app.dimen.dpToPxRounded
import logging.Logger
import app.mvvm.page.BasePageFragment
import app.ui.addCallback
import app.util.getDrawableByAttr
import bindings.NotificationContainerFragmentBinding as NotificationsBinding
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.module.app_notification.impl.ui.notifications.NotificationsViewModel
import databinding.DataBindingConfig
import notification3.NotificationListFragment
import resources2.BR
import resources2.R
import textprovider.TextProvider
import androidx.databinding.DataBindingUtil as BindingUtil

class NotificationsFragment : BasePageFragment<NotificationsViewModel>() {
    companion object {
        /**
         * The transmit goes into the arguments bundle as a Serializable, so the framework restores
         * it when it recreates the fragment.
         */
        fun newInstance(transmit: ILanvoTixTransmit): NotificationsFragment {
            val fragment = NotificationsFragment()
            val bundle = Bundle()
            bundle.putSerializable("data_buried_point_params", transmit)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: NotificationsBinding

    /**
     * Kept in a field so the very same listener instance can be removed in onDestroyView.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener { updateTitle() }

    override fun createMainViewModel(): NotificationsViewModel {
        return getCurrentPageViewModel(NotificationsViewModel::class.java)
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.notification_container_fragment, BR.vm)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before setupForegroundDivider and updateTitle, which both read binding.
        // The !! throws if the view was not inflated through data binding.
        binding = BindingUtil.getBinding<NotificationsBinding>(view)!!

        setupForegroundDivider()

        // If this is the first launch (no existing childFragmentManager state), load the list only.
        if (childFragmentManager.findFragmentById(binding.fragmentContainer.id) == null) {
            childFragmentManager.commit {
                setReorderingAllowed(true)
                add(binding.fragmentContainer.id, NotificationListFragment.newInstance(), "notification_list_tag")
            }
        }

        // Observe back stack changes to update title when popping back to the list
        updateTitle()
        // updateTitle is called once before registering because the listener fires only on later
        // changes, not for the initial child.
        childFragmentManager.addOnBackStackChangedListener(backStackListener)
        // Pop the child back stack first; otherwise hand the back press to the activity
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                // The entry count is read first, and the top entry at count - 1 is named before
                // popping, because that entry is gone once popBackStackImmediate succeeds.
                val lastIndex = childFragmentManager.backStackEntryCount
                if (lastIndex > 0) {
                    val preName = childFragmentManager.getBackStackEntryAt(lastIndex - 1).name
                    if (childFragmentManager.popBackStackImmediate()) {
                        Logger.debug("onBackPressed-Notification-Pop-$preName")
                        return@addCallback
                    }
                }
                // The callback removes itself before delegating; otherwise the activity's back
                // handling would dispatch straight back into this same callback. Later back
                // presses on this view then go directly to the activity.
                remove()
                Logger.debug("onBackPressed-Notification-End")
                activity?.onBackPressed()
            }
    }

    override fun onDestroyView() {
        // The listener is removed before the view is torn down so a late back-stack change cannot
        // call updateTitle against a destroyed binding.
        childFragmentManager.removeOnBackStackChangedListener(backStackListener)
        super.onDestroyView()
    }

    private fun setupForegroundDivider() {
        // The divider comes from a theme attribute and is sized to its intrinsic width and 2dp
        // high. If the attribute yields null, the foreground is simply cleared.
        val dividerDrawable = binding.fragmentContainer.getDrawableByAttr(R.attr.ytDividerPrimary)
        if (dividerDrawable != null) {
            dividerDrawable.setBounds(0, 0, dividerDrawable.intrinsicWidth, dpToPxRounded(2f))
        }
        binding.fragmentContainer.foreground = dividerDrawable
        binding.fragmentContainer.foregroundGravity = Gravity.TOP
    }

    private fun updateTitle() {
        val fragment = childFragmentManager.findFragmentById(binding.fragmentContainer.id)
        // A top child that implements TextProvider supplies its own title. Any other child, or an
        // empty container, falls back to notifications_title.
        val text = if (fragment is TextProvider) {
            fragment.getText()
        } else {
            getString(R.string.notifications_title)
        }
        vm.state.title.value = text.toString()
    }
}
