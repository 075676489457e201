/*
 * Wraps a caption string as a bottom-tab item whose equality and hash code depend only on the
 * text, so two entities with the same text compare equal.
 */
package app.playeroptions

import app.flexbox.BottomTabItem

class CaptionEntity(val text: String) : BottomTabItem {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CaptionEntity) return false

        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun toString(): String {
        return "OptionsCaptionEntity(text=$text)"
    }
}
