/*
 * Makes every scroll host a back-press handler; it adds no members.
 */
package app.scroll

import app.ui.backstack.BackHandler

interface BaseScrollHost : BackHandler
