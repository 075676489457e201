package overlay

import app.ui.overlay.MvvmDialogFragment

/** Asks for the dialog to be shown over the top resumed activity, through the dialog stack's rules. */
fun MvvmDialogFragment<*>.showDialog() = dispatchShow()
