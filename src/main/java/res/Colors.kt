package res

import free.tube.premium.dzapk.R

/** The colours of the club page's code entry. */
object Colors {
    @JvmField val text_enabled = R.color.fans_input_text_enabled
    @JvmField val text_disabled = R.color.fans_input_text_disabled
}
