package app.tabtype

/**
 * Kinds of navigation entries.
 */
enum class NavigationItemKind(
) {
    /**
     * Declaration order fixes the ordinals, so reordering changes any stored ordinal.
     */
    Item(),

    Download(),

    More(),

    Avatar(),
}
