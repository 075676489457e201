package ballpanel

/** Written for the build: the slot of a tab page that hosts the floating ball (see tags.viewTag). */
object FloatingBallSlot {
    const val NAME = "floating_ball_slot"
}
