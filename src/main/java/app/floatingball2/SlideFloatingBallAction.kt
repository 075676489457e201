/*
 * Action reporting whether a list on a given main tab is scrolling, tagged with a source string.
 */
package app.floatingball2

data class SlideFloatingBallAction(
        private val from: String,
        private val tabName: MainTab,
        private val slide: Boolean,
) : FloatingBallAction() {
    override fun getFrom(): String {
        return from
    }

    /**
     * Emitted by bindSlideTracking as true while dragging or settling and false when idle.
     */
    fun isSlide(): Boolean {
        return slide
    }

    fun getTabName(): MainTab {
        return tabName
    }
}
