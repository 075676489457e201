/*
 * Renders the main bottom tab bar as a page fragment whose items are laid out in a FlexboxLayout,
 * each item inflated from one item layout and given the shared childParams. Most binding variable
 * ids and the data binding config come from FlexItemConfig's defaults; childParams and the owner
 * id are set here. The view model is fetched through getActivityViewModel and handed this
 * fragment's FragmentManager before use.
 */
package app.maintab

import com.welsabex.ixvonex.main.bottom_tab.MainBottomTabViewModel
import android.view.ViewGroup
import com.google.android.flexbox.FlexboxLayout
import databinding.DataBindingConfig
import app.flexbox.FlexItemConfig
import free.tube.premium.dzapk.R
import com.ixvonex.extractor.host.host_interface.BR
import app.mvvm.page.BasePageFragment

class MainBottomTabFragment: BasePageFragment<MainBottomTabViewModel>(),
    FlexItemConfig {
    override val layoutVariableId: Int
        get() = super<FlexItemConfig>.layoutVariableId

    /**
     * Each bottom tab item gets the same value passed to a, width 0 and height MATCH_PARENT.
     */
    override val childParams: ((FlexboxLayout.LayoutParams) -> Unit)? = {
        it.flexGrow = 1.toFloat()
        it.width = 0
        it.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    override val childParamsVariableId: Int
        get() = BR.childParams

    override fun createDataBindingConfig(): DataBindingConfig {
        return super<FlexItemConfig>.createDataBindingConfig()
    }

    override val itemLayout = R.layout.layout_home_bottom_tab

    override val itemVariableId: Int
        get() = super<FlexItemConfig>.itemVariableId

    override val ownerVariableId: Int
        get() = R.layout.fragment_home_bottom_tab

    override val fragmentManagerVariableId: Int
        get() = super<FlexItemConfig>.fragmentManagerVariableId

    override fun createMainViewModel(): MainBottomTabViewModel {
        // fragmentManager is assigned inside also, so the view model already holds this fragment's
        // manager when it is returned.
        return getActivityViewModel(MainBottomTabViewModel::class.java).also {
            it.fragmentManager = requireFragmentManager()
        }
    }
}
