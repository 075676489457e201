/*
 * Keyboard state meaning no soft keyboard is currently open.
 */
package app.keyboard

class KeyboardHidden : KeyboardState()
