/*
 * Declares two named style singletons, Normal and Minimalist, each carrying its name string.
 */
package app.style

abstract class Style(val name: String) {
    object Normal: Style("normal")
    object Minimalist: Style("minimalist")

    companion object
}
