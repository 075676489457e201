/*
 * Contract for objects that can report whether they are open.
 */
package app.share.model

interface Openable {

  fun isOpen(): Boolean

}
