package app.share2

import androidx.appcompat.content.res.AppCompatResources
import com.ixvonex.module.share_interface.widget.ShareAnimButton

/**
 * Binding adapter of the share button: a non-zero resource replaces the share drawable or the
 * drawable it alternates with. The button starts its loop on attach once it holds both.
 */
fun applyShareAnimation(button: ShareAnimButton, shareDrawableRes: Int, replaceDrawableRes: Int) {
    if (shareDrawableRes != 0) {
        button.shareDrawable = AppCompatResources.getDrawable(button.context, shareDrawableRes)?.mutate()
    }
    if (replaceDrawableRes != 0) {
        button.replaceDrawable = AppCompatResources.getDrawable(button.context, replaceDrawableRes)
    }
}
