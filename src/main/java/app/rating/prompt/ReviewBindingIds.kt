package app.rating.prompt

import free.tube.premium.dzapk.R

/** Layouts of the review module: the rating prompt (also named MvvmVariable by its dialog) and the Me tab's rate-us row. */
object ReviewBindingIds {
    @JvmField val dialog_review = R.layout.dialog_review
    @JvmField val layout_rate_us_entrance = R.layout.layout_rate_us_entrance
    @JvmField val MvvmVariable = dialog_review
}
