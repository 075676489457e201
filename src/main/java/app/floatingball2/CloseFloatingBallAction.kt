/*
 * Action value carrying a source string and a Long id, with data-class value equality.
 */
package app.floatingball2

data class CloseFloatingBallAction(private val from: String, private val id: Long) : FloatingBallAction() {
    override fun getFrom(): String {
        return from
    }

    fun getId(): Long {
        return id
    }
}
