/*
 * Sealed base that holds the text of history entries and suggestions alike.
 */
package search.content

sealed class TextItem(val text: String)
