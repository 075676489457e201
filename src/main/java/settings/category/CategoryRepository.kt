/*
 * Supplies a fixed list of settings categories and exposes a loading flag as a read-only
 * StateFlow. Nothing in this object sets the flag back to false after startLoading sets it to
 * true.
 */
package settings.category

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import settings3.ItemIds

/**
 * 设置分类仓库
 */
object CategoryRepository {

    private val loadingFlow = MutableStateFlow<Boolean>(false)

    /**
     * Each get wraps the flow in a new read-only view, so collectors can observe the flag but
     * cannot change it.
     */
    val loadingState: StateFlow<Boolean> get() = loadingFlow.asStateFlow()

    /**
     * Builds a new list on each call, in the same order as the CategoryType declarations.
     */
    fun getCategories(): List<CategoryItem> {
        return listOf(
            CategoryItem(CategoryType.AppInfo, ItemIds.appInfoTitle),
            CategoryItem(CategoryType.Config, ItemIds.configTitle),
            CategoryItem(CategoryType.Network, ItemIds.networkTitle),
            CategoryItem(CategoryType.Push, ItemIds.pushTitle),
            CategoryItem(CategoryType.Other, ItemIds.otherTitle)
        )
    }

    fun startLoading() {
        loadingFlow.value = true
    }
}
