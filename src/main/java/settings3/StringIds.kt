package settings3

import free.tube.premium.dzapk.R

/** The edit page's save action, as it reads while the text can be saved and while it cannot. */
object StringIds {
    @JvmField val enabledLabel = R.string.settings_save
    @JvmField val disabledLabel = R.string.settings_save
}
