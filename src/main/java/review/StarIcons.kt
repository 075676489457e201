package review

/** Star images of the rating prompt: the first star and the others, unselected and selected. */
object StarIcons {
    val primaryDefault = android.R.drawable.btn_star_big_off
    val primaryUnselected = android.R.drawable.btn_star_big_off
    val primarySelected = android.R.drawable.btn_star_big_on
    val secondaryDefault = android.R.drawable.btn_star_big_off
    val secondarySelected = android.R.drawable.btn_star_big_on
}
