package adsdkres

/** Binding variable ids of the ad_sdk module: its view model variable is "vm". */
object DataBindingIds {
    const val viewModel = binding.DataBindingIds.viewModel
}
