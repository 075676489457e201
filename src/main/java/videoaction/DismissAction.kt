/*
 * Action subtype with no fields, told apart only by its type.
 */
package videoaction

class DismissAction: Action() {
}
