/*
 * Clickable span that draws its text underlined in the app's theme color; subclasses must supply
 * onClick.
 */
package app.text

import ad.scene.ColorResIds
import android.text.TextPaint
import android.text.style.ClickableSpan
import com.ixvonex.base_impl.init.BaseApp

abstract class UnderlinedClickableSpan : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = BaseApp.app.resources.getColor(ColorResIds.themeColorId)
        ds.isUnderlineText = true
    }
}
