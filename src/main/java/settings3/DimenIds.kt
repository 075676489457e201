package settings3

import free.tube.premium.dzapk.R

/** The dimensions of the settings pages. */
object DimenIds {
    @JvmField val file_picker_text_size = R.dimen.file_picker_text_size
}
