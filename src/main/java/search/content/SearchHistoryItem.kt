/*
 * Wraps a search-history string as a TextItem, adding nothing else.
 */
package search.content

class SearchHistoryItem(text: String) : TextItem(text)
