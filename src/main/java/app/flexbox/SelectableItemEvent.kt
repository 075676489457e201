package app.flexbox

/**
 * Adds no members to ItemEventHandler; it only marks the handler type.
 */
interface SelectableItemEvent<T : BottomTabItem> : ItemEventHandler<T>
