/*
 * Declares a readable and replaceable string link held by implementers.
 */
package app.link

interface Link {

  fun getLink(): String

  fun setLink(link: String)
}
