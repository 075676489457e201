package app.settings.item2

import click.ClickHandler

/**
 * Written for the build (its callers name it, no file holds it): what the edit page's view model
 * offers its toolbar (the title, as a ClickHandler) and its text field (the hint).
 */
interface ItemActions : ClickHandler {
    val hintRes: Int
}
