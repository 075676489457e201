/*
 * Concrete ShareOption subclass that declares no members or state of its own.
 */
package app.share.option

class DefaultShareOption : ShareOption() {

}
