package app.selvotro

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView as b_2

/**
 * Adds no members of its own; subclasses extend b_2 through this type.
 */
abstract class BaseLoadMoreView : b_2()
