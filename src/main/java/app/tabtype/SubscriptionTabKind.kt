package app.tabtype

/**
 * Kinds of subscription tab entries.
 */
enum class SubscriptionTabKind(
) {
    /**
     * Declaration order fixes the ordinals, so reordering changes any stored ordinal.
     */
    Item(),

    Subscribe(),
}
