package callback

/** A parent (sheet or panel) that a child page asks to close it. */
interface ParentCallback {
    fun closePanel()
}
