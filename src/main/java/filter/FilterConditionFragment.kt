package filter

import android.view.ViewGroup
import app.flexbox.FlexItemConfig
import app.mvvm.page.BasePageFragment
import res.LayoutIdConstants
import com.google.android.flexbox.FlexboxLayout
import com.ixvonex.module.search_impl.search.filter.condition.FilterConditionViewModel
import databinding.DataBindingConfig

/**
 * Supplies the per-chip item layout and the child layout params through FlexItemConfig.
 */
class FilterConditionFragment : BasePageFragment<FilterConditionViewModel>(), FlexItemConfig {
    override fun createMainViewModel(): FilterConditionViewModel =
        activityViewModel(FilterConditionViewModel::class.java)

    override fun createDataBindingConfig(): DataBindingConfig = config()

    override fun getItemLayout() = LayoutIdConstants.layout_search_filter_condition

    override fun getLayoutId() = LayoutIdConstants.fragment_search_filter_condition

    /**
     * The lambda runs with each child's FlexboxLayout.LayoutParams as receiver and sets both sides
     * to WRAP_CONTENT.
     */
    override fun getChildParams(): FlexboxLayout.LayoutParams.() -> Unit = {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
