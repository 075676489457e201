package ext

/** The parts joined with [delimiter] between them. */
fun joinToString(parts: List<String>, delimiter: String): String = parts.joinToString(delimiter)
