package app.expandable

import click.ExpandableGroup
import click.ListItem

class ExpandableLoopGroup(expandableItem: ListItem, expanded: Boolean = false) :
    ExpandableGroup(expandableItem, expanded) {
    // Shifts groups by one position; the last position wraps around to the first group.
    override fun getGroup(position: Int): ListItem {
        // With itemCount 4: positions 0–2 give groups 1–3, and position 3 gives group 0.
        return if (position == itemCount - 1) {
            super.getGroup(0)
        } else {
            super.getGroup(position + 1)
        }
    }
}
