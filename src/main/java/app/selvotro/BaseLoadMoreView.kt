package app.selvotro

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView as LoadMoreView

/**
 * Adds no members of its own; subclasses extend LoadMoreView through this type.
 */
abstract class BaseLoadMoreView : LoadMoreView()
