package app.listres

/** Default values of the list screens' settings. */
object ListValues {
    /** Columns of a list until its view model sets another span count. */
    const val InnerCastView0 = 1
}
