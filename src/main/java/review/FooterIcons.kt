package review

/** The image beside the rating prompt's footer text. */
object FooterIcons {
    val footerIcon = android.R.drawable.ic_dialog_info
}
