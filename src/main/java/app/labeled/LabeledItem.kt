/*
 * Adds a label, an icon, a package name and a class name to ListItem.
 */
package app.labeled

import android.graphics.drawable.Drawable
import app.paging.ListItem

interface LabeledItem : ListItem {
    val label: CharSequence
    val icon: Drawable
    val packageName: String
    val className: String
}
