package binding

import com.ixvonex.extractor.host.host_interface.BR

/** The binding variable ids of the share-entrance layout. */
object BindingVariables {
    const val viewModel = BR.viewModel
}
