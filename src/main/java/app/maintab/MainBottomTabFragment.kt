package app.maintab

import com.welsabex.ixvonex.main.bottom_tab.MainBottomTabViewModel
import com.google.android.flexbox.FlexboxLayout
import databinding.DataBindingConfig
import app.flexbox.FlexItemConfig
import free.tube.premium.dzapk.R
import app.mvvm.page.BasePageFragment

class MainBottomTabFragment: BasePageFragment<MainBottomTabViewModel>(),
    FlexItemConfig {
    override fun getLayoutVariableId(): Int {
        // Calls FlexItemConfig's default explicitly, not the base fragment's.
        return super<FlexItemConfig>.getLayoutVariableId()
    }

    /**
     * Each bottom tab item gets the same value passed to a, width 0 and height -1 (MATCH_PARENT).
     */
    override fun getChildParams(): ((FlexboxLayout.LayoutParams) -> Unit)? = {
        it.a(1.toFloat())
        it.width = 0
        it.height = -1
    }

    override fun getChildParamsVariableId(): Int {
        return super<FlexItemConfig>.getChildParamsVariableId()
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        return super<FlexItemConfig>.createDataBindingConfig()
    }

    override fun getItemLayout() = R.layout.j_

    override fun getItemVariableId(): Int {
        return super<FlexItemConfig>.getItemVariableId()
    }

    override fun getOwnerVariableId(): Int  {
        return R.layout.eb
    }

    override fun getFragmentManagerVariableId(): Int {
        return super<FlexItemConfig>.getFragmentManagerVariableId()
    }

    /**
     * The view model is scoped to the activity, so it is shared with it. The fragment manager is
     * set again each time this fragment creates it.
     */
    override fun createMainViewModel(): MainBottomTabViewModel {
        return getActivityViewModelWithDefaults(MainBottomTabViewModel::class.java).also {
            it.setFragmentManager(requireFragmentManager())
        }
    }
}
