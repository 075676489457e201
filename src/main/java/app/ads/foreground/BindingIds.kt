package app.ads.foreground

/** Binding variable ids of the exit-ad layouts: their view model variable is the page's vm. */
object BindingIds {
    const val vm = 108
    const val model = vm
}
