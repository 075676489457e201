package deeplinkres

/** Binding variable ids of the deeplink module: its view model variable is "vm" (BR id 10). */
object DeeplinkIds {
    const val viewModel = 10
}
