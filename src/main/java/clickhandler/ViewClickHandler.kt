package clickhandler

import android.view.View
import click.ClickHandler

/** The debug page's toolbar handler: the settings toolbar's, whether the page acts, its layout and its restart button. */
interface ViewClickHandler : ClickHandler {
    val enabled: Boolean

    val layoutId: Int

    fun onRestartClick(view: View)
}
