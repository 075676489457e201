package itemevent

import click.ClickHandler

/** A settings list page's handler: the toolbar's, and the layout its rows are drawn with. */
interface ItemEventHandler : ClickHandler {
    fun getLayoutId(): Int
}
