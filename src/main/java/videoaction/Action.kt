/*
 * Sealed root of the actions an ActionListener receives through onAction.
 */
package videoaction

sealed class Action
