package res

/** The account manager page's layout. */
object PageResources {
    @JvmField val layout = Layouts.page
}
