package app.databinding.ids

import com.ixvonex.extractor.host.host_interface.BR

/** The binding variable ids of the fan-privilege kernel layout (its binding takes the view model as model). */
object BindingVariables {
    const val viewModel = BR.model
}
