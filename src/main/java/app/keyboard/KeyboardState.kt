/*
 * Sealed root so that the shown and hidden states are its only subclasses.
 */
package app.keyboard

sealed class KeyboardState
