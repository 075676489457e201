package ext

/** The text, or null when it is empty. */
fun String?.orNull(): String? = if (isNullOrEmpty()) null else this
