package res

import com.ixvonex.extractor.host.host_interface.BR

/** The binding variable ids of the fans pages' layouts. */
object BindingVariables {
    const val viewModel = BR.viewModel
    const val vm = BR.vm
    const val _all = BR._all
    const val model = BR.model
    const val clickListener = BR.clickListener
    const val clickListenerFirst = 208
    const val clickListenerSecond = 209
}
