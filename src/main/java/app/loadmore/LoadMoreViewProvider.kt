/*
 * Holds a replaceable default footer view that new LoadMoreModule instances copy on construction.
 */
package app.loadmore

import load.state.DefaultLoadStateViews
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView as LoadMoreView

object LoadMoreViewProvider {
    var defaultLoadMoreView: LoadMoreView = DefaultLoadStateViews()
}
