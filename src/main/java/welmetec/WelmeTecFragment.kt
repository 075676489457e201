/*
 * A page fragment that lists fans privileges with a flexbox item layout, supplying the layout and
 * binding-variable ids that FlexItemConfig needs to bind each item. Its view model comes from the
 * hosting activity, so the list's state is shared with other fragments of that activity.
 */
package welmetec

import android.view.ViewGroup
import com.google.android.flexbox.FlexboxLayout
import com.ixvonex.module.fission_impl.fans.page.fans.WelmeTecViewModel
import app.flexbox.FlexItemConfig
import app.mvvm.page.BasePageFragment
import fission.BindingVariables
import fission.LayoutIds

class WelmeTecFragment : BasePageFragment<WelmeTecViewModel>(), FlexItemConfig {
    override val itemLayout: Int = LayoutIds.lay_item_fans_privilege

    override val ownerVariableId: Int = LayoutIds.lay_fans_privilege

    // the list binding (WelmeTecListBinding) takes the view model, item layout and child params under these ids
    override val itemVariableId: Int = BindingVariables.viewModel

    override val layoutVariableId: Int = BindingVariables.position

    override val childParamsVariableId: Int = BindingVariables.layoutParamsFunction

    override fun createMainViewModel(): WelmeTecViewModel =
        getActivityViewModel(WelmeTecViewModel::class.java)

    /**
     * Each privilege item wraps its content both ways, so several items can sit side by side in
     * one flex row.
     */
    override val childParams: ((FlexboxLayout.LayoutParams) -> Unit)? = { params: FlexboxLayout.LayoutParams ->
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
