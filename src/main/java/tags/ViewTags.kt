package tags

import ballpanel.FloatingBallSlot

/** Written for the build: the view tag a page layout gives the container of a slot. */
fun viewTag(slot: FloatingBallSlot): String = slot.NAME
