package callback

/** A parent (sheet or panel) that a child page asks to close it or to go back one page. */
interface ParentCallback {
    fun closePanel()

    fun goBack()
}
