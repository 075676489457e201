package res

/** The library page's grid spans (two columns, as the album and new-release grids use; one for small rows). */
object SpanConfig {
    const val spanCount = 2
    const val spanCountSmall = 1
}
