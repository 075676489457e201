/*
 * Adapts a package name, launch activity class name, icon and label into a LabeledItem, with each
 * property returning the matching constructor value unchanged.
 */
package app.launcher

import android.graphics.drawable.Drawable
import app.labeled.LabeledItem
import app.share.config.ItemLayouts

class LaunchItem(
    private val pkg: String,
    private val launchActivityName: String,
    private val drawable: Drawable,
    override val label: CharSequence
) : LabeledItem {
    override val packageName: String
        get() = pkg

    override val className: String
        get() = launchActivityName

    override val icon: Drawable
        get() = drawable

    /**
     * Every instance shares the same layout taken from ItemLayouts.
     */
    override val itemLayout = ItemLayouts.layoutSharePlatformItem
}
