package app.launcher

import android.graphics.drawable.Drawable
import app.labeled.LabeledItem
import app.share.config.ItemLayouts

/**
 * The package and activity name are exposed as the package and class names of the item.
 */
class LaunchItem(
    private val pkg: String,
    private val launchActivityName: String,
    private val drawable: Drawable,
    override val label: CharSequence
) : LabeledItem {
    override fun getPackageName(): String {
        return pkg
    }

    override fun getClassName(): String {
        return launchActivityName
    }

    override fun getIcon(): Drawable {
        return drawable
    }

    /**
     * Every launch item uses the share-platform item layout.
     */
    override val itemLayout = ItemLayouts.layoutSharePlatformItem
}
