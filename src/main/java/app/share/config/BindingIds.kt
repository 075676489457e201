package app.share.config

import com.ixvonex.extractor.host.host_interface.BR

/** The binding variable ids of the share module's layouts. */
object BindingIds {
    const val viewModel = BR.viewModel
}
