package welmetec

import android.view.ViewGroup
import com.google.android.flexbox.FlexboxLayout
import com.ixvonex.module.fission_impl.fans.page.fans.WelmeTecViewModel
import app.flexbox.FlexItemConfig
import app.mvvm.page.BasePageFragment
import fission.LayoutIds

class WelmeTecFragment : BasePageFragment<WelmeTecViewModel>(), FlexItemConfig {
    override val itemLayout: Int = LayoutIds.lay_item_fans_privilege

    override val layoutRes: Int = LayoutIds.lay_fans_privilege

    override fun createMainViewModel(): WelmeTecViewModel =
        getActivityViewModelDefault(WelmeTecViewModel::class.java)

    /**
     * Every flex item wraps its content in both directions, so items take their own natural size
     * and the flexbox moves to a new line when a row is full.
     */
    override fun getChildParams() = { params: FlexboxLayout.LayoutParams ->
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
