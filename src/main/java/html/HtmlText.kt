package html

/** A video description as HTML: its line breaks become <br>, its links stay as they are. */
fun parseHtml(text: String): String = text.replace("\r\n", "\n").replace("\n", "<br>")
