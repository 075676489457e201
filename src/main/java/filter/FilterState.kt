/*
 * The two states a filter chip can hold; Disable changes its text color.
 */
package filter

enum class FilterState {
    Disable, Normal
}
