package popup

/**
 * Whether the floating popup player is on screen; the popup sets it when it shows and clears it
 * when it closes.
 */
object PopupState {
    @Volatile
    private var active = false

    @JvmStatic
    fun isActive(): Boolean = active

    @JvmStatic
    fun setActive(active: Boolean) {
        this.active = active
    }
}
