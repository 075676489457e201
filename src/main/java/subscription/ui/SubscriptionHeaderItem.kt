/*
 * Binds the subscription header section: a horizontal list of the given channel icons, plus a
 * button that opens the full subscription list. On each call, bindView creates a new
 * ChannelListAdapter and layout manager and adds one shared spacing decoration. onBinding removes
 * that decoration and clears the click listeners. The button's listener looks for a created
 * activity that is SubscriptionAware, then for a resumed SubscriptionAware fragment inside it. It
 * then adds SubscriptionListFragment to that fragment's child back stack.
 */
package subscription.ui

import android.app.Activity
import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.getSupportFragmentManager
import app.activity.ActivityStackManager
import app.recycler.ViewBindingAdapter
import app.subscription.list.SubscriptionListFragment
import app.util.DensityUtils
import app.util.LayoutDirectionUtils
import app.recycler.ChannelListAdapter
import com.ixvonex.base_impl.init.BaseApp
import config.LocaleSettings
import app.subscription.SubscriptionAware
import subscription.binding.SectionFooterBindingBase
import res.TransitionAnims
import ui.route.FragmentIds
import ui.route.LayoutIds

class SubscriptionHeaderItem(private val items: List<SubscriptionChannelItem>) : ViewBindingAdapter<SectionFooterBindingBase>() {
    /**
     * Held as one instance per header, so removeItemDecoration in onBinding removes exactly the
     * object that bindView added.
     */
    private val decoration: HeaderSpacingDecoration = HeaderSpacingDecoration()
    override fun getLayoutId(): Int = LayoutIds.sectionFooter

    override fun createBinding(itemView: View): SectionFooterBindingBase = SectionFooterBindingBase.bind(itemView)

    override fun bindView(binding: SectionFooterBindingBase, position: Int, payloads: List<Any>) {
        val adapter = ChannelListAdapter()
        val list = binding.list
        // addItemDecoration appends to the list of decorations. Without the removal in onBinding,
        // each rebind would apply these offsets once more.
        list.addItemDecoration(decoration)
        list.layoutManager = LinearLayoutManager(list.context, RecyclerView.HORIZONTAL, false)
        list.adapter = adapter
        binding.button.setOnClickListener(HeaderClickListener)
        adapter.setItems(items)
    }

    override fun onBinding(binding: SectionFooterBindingBase) {
        super.onBinding(binding)
        binding.list.removeItemDecoration(decoration)
        binding.list.setOnClickListener(null)
        binding.button.setOnClickListener(null)
    }

    private object HeaderClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // If no SubscriptionAware activity or resumed fragment is found, the ?. chain ends in
            // null and the tap does nothing.
            val topActivity: Activity? = ActivityStackManager.instance.getCreatedActivities().find { it is SubscriptionAware }
            val fragment: Fragment? = topActivity?.getSupportFragmentManager()?.fragments?.find { it.isResumed && it is SubscriptionAware }
            fragment?.childFragmentManager?.apply {
                this.beginTransaction()
                        .setCustomAnimations(TransitionAnims.enterAnim, TransitionAnims.exitAnim, TransitionAnims.enterAnim, TransitionAnims.exitAnim)
                        .add(FragmentIds.container, SubscriptionListFragment(), SubscriptionListFragment::class.java.name)
                        .addToBackStack(SubscriptionListFragment::class.java.simpleName)
                        .commit()
            }
        }
    }

    private class HeaderSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // In RTL, the first item gets 9dp on its right (leading) edge and every item gets 12dp
            // on its left. LTR mirrors this: with three items, item 0 has left 9dp and right 12dp,
            // while items 1 and 2 have only right 12dp.
            if (LayoutDirectionUtils.isRtl(LocaleSettings.systemLanguage.value)) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.right = DensityUtils.dpToPx(BaseApp.app, 9F)
                }
                outRect.left = DensityUtils.dpToPx(BaseApp.app, 12F)
            } else {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = DensityUtils.dpToPx(BaseApp.app, 9F)
                }
                outRect.right = DensityUtils.dpToPx(BaseApp.app, 12F)
            }
        }
    }
}
