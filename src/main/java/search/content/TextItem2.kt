package search.content

/**
 * Adds nothing to TextItem; the text passes straight through.
 */
class TextItem2(text: String) : TextItem(text)
