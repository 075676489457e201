/*
 * Reads the items, title and switch of the music "operation" function lazily, each at most once
 * per instance.
 */
package music.operation

class OperationFunction : MusicFunction("operation") {
    val items: Array<OperationItem>
        get() = itemsLazy.value
    val title: String?
        get() = titleLazy.value
    val switch: Boolean
        get() = switchLazy.value

    private val itemsLazy = lazy {
        // A missing or null items object becomes an empty array, so callers never get null.
        function.getObject("items", Array<OperationItem>::class.java) ?: emptyArray()
    }

    private val titleLazy = lazy {
        function.getString("title")
    }

    private val switchLazy = lazy {
        function.getBoolean("switch", false)
    }

    companion object {

    }
}
