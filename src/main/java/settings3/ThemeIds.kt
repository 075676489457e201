package settings3

import free.tube.premium.dzapk.R

/** The styles of the settings pages. */
object ThemeIds {
    @JvmField val file_picker_theme = R.style.file_picker_theme
}
