package app.binding

import com.ixvonex.extractor.host.host_interface.BR

/** The binding variable ids of the fan-privilege head layout. */
object BindingVariables {
    const val viewModel = BR.viewModel
}
