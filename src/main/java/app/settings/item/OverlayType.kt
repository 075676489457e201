/*
 * The two overlay forms, Page and Float.
 */
package app.settings.item

enum class OverlayType {
    Page,
    Float
}
