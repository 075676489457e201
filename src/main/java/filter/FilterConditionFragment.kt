/*
 * Shows the filter condition page, pairing a FilterConditionViewModel with the flexbox item setup
 * from FlexItemConfig. It supplies the item layout, the binding variable ids and a layout-params
 * block that sizes every child to wrap content.
 */
package filter

import android.view.ViewGroup
import app.flexbox.FlexItemConfig
import app.mvvm.page.BasePageFragment
import searchlayout.LayoutIdConstants
import com.google.android.flexbox.FlexboxLayout
import com.ixvonex.module.search_impl.search.filter.condition.FilterConditionViewModel
import databinding.DataBindingConfig
import res.BindingKeys

class FilterConditionFragment : BasePageFragment<FilterConditionViewModel>(), FlexItemConfig {
    override fun createMainViewModel(): FilterConditionViewModel =
        getCurrentPageViewModel(FilterConditionViewModel::class.java)

    /**
     * Delegates to the createDataBindingConfig defined in FlexItemConfig, naming that supertype
     * explicitly.
     */
    override fun createDataBindingConfig(): DataBindingConfig = super<FlexItemConfig>.createDataBindingConfig()

    override val itemLayout = LayoutIdConstants.LAYOUT_FILTER_CONDITION_ITEM

    override val ownerVariableId = LayoutIdConstants.FRAGMENT_FILTER_CONDITION

    override val itemVariableId = BindingKeys.viewModel

    override val childParamsVariableId = BindingKeys.layoutListener

    override val childParams: (FlexboxLayout.LayoutParams.() -> Unit)? = {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
