/*
 * A bottom-tab option that pairs an integer text value with a Clear or Outlined style, and is
 * compared and hashed by both fields.
 */
package history

import app.flexbox.BottomTabItem

class HistoryOptionBean(
    val text: Int,
    val type: OptionType,
) : BottomTabItem {

    enum class OptionType {
        Clear, Outlined,
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HistoryOptionBean) return false

        if (text != other.text) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: text 5 and a type hash h give 155 + h.
        var result = text
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "HistoryOptionBean(text=$text, type=$type)"
    }
}
