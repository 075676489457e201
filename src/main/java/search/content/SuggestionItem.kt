/*
 * Wraps one suggestion string returned by fetchSuggestions as a TextItem.
 */
package search.content

class SuggestionItem(text: String) : TextItem(text)
