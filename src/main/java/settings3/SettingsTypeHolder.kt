/*
 * Singleton exposing OverlayType.Page as a shared pageType value.
 */
package settings3

import app.settings.item.OverlayType

object SettingsTypeHolder {
    val pageType = OverlayType.Page
}
