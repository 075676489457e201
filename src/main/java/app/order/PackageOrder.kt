package app.order

import app.labeled.LabeledItem

/**
 * This class provides functionality to reorder a list of labeled items based on a
 * predefined order of package names. Items with package names appearing earlier in the
 * predefined order will be moved to the top of the list. The ordering is applied in reverse,
 * resulting in the first element in the `sequence` array having the highest priority.
 *
 * @property sequence An array of package names determining the priority of items.
 *                 Items with package names appearing earlier in this array will have higher priority.
 * @see LabeledItem A base class or interface for items with associated package names.
 */
class PackageOrder(private val sequence: Array<String>) {

    /**
     * Sorts a list of labeled items based on a predefined package order.
     *
     * This function reorders a list of items by prioritizing items with package names that appear earlier in the
     * `sequence` array. The array is walked in reverse and each first match is moved to the top, so the top of the
     * returned list represents the highest priority items.
     *
     * @param oldPkgList The original list of labeled items to be sorted.
     * @return A new list of labeled items sorted according to the predefined package order.
     * @param T a `LabeledItem` subclass.
     */
    fun <T : LabeledItem> sortByPriority(oldPkgList: List<T>): List<T> {
        // Works on a copy, so the caller's list is left unchanged.
        val pkgList = oldPkgList.toMutableList()
        // Moving top results by priority
        sequence.reversed().forEach { pkg ->
            val labeledItem = pkgList.find {
                // Only the first item with a matching package moves; later duplicates and unlisted
                // items keep their relative order.
                it.packageName == pkg
            }
            // Walking in reverse and moving each match to index 0 puts the first sequence entry on
            // top. Example: sequence [a, b] and list [x, b, a] give [b, x, a], then [a, b, x].
            labeledItem?.let {
                pkgList.remove(it)
                pkgList.add(0, it)
            }
        }
        return pkgList
    }
}
