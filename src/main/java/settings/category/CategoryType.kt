/*
 * The five settings categories, which CategoryRepository lists in this declaration order.
 */
package settings.category

enum class CategoryType {
    AppInfo, Config, Network, Push, Other
}
