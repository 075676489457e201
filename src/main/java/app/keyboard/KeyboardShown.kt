/*
 * Keyboard state carrying the open keyboard's height in pixels.
 */
package app.keyboard

class KeyboardShown(
    val keyboardHeightInPx: Int
) : KeyboardState()
