/*
 * Top-level functions, exposed to Java as ViewHelpers. One links a bottom sheet's hidden state to
 * a host's dismiss LiveData. The other puts share tabs in a ViewPager2 and ties their titles to a
 * TabLayout.
 */
@file:JvmName("ViewHelpers")

package share.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.fission.contract.ShareTabEntity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

fun setupBottomSheet(
    view: View,
    bottomSheetBehaviorClose: Boolean,
    host: BottomSheetHost?
) {
    // When the flag is false, the view's behavior is left unchanged.
    if (bottomSheetBehaviorClose) {
        val behavior = BottomSheetBehavior.from(view)
        // Passing null clears the callbacks already registered, so repeated setup does not stack
        // listeners. The host receives the behavior before the new callback is added.
        behavior.setBottomSheetCallback(null)
        host?.onBottomSheetBehavior(behavior)
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // postValue allows this to run from any thread. With a null host, hiding sends
                    // no signal.
                    host?.getDismissState()?.postValue(true)
                }
            }
        })
    }
}

fun setupTabs(viewPager: ViewPager2, containerFragment: Fragment, topShareTabList: List<ShareTabEntity>?, tabLayout: TabLayout?) {
    // A null list leaves the pager without an adapter.
    if (topShareTabList == null) return

    val adapter = TabPagerAdapter(containerFragment, topShareTabList)
    viewPager.adapter = adapter

    tabLayout?.let {
        // The mediator refreshes tabs when the adapter changes and scrolls smoothly. A null title
        // is shown as empty text.
        TabLayoutMediator(it, viewPager, true, true) { tab, position ->
            tab.setText(adapter.getTabTitle(position) ?: "")
        }.attach()
    }
}
