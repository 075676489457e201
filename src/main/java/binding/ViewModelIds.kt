package binding

import com.ixvonex.extractor.host.host_interface.BR

/** The binding variable ids under which pages hand their main view model to their layout. */
object ViewModelIds {
    const val velleNor = BR.viewModel
}
