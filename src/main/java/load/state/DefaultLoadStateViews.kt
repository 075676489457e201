/*
 * Supplies the adapter's load-more footer. getRootView builds the footer from the
 * LayoutIds.loadMore layout, and each state getter looks up its own child view in that layout by a
 * ViewIds id.
 */
package load.state

import android.view.View
import android.view.ViewGroup
import app.ui2.getItemView
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView as LoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import load.res.LayoutIds
import load.res.ViewIds

class DefaultLoadStateViews : LoadMoreView() {
    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(ViewIds.loadComplete)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(ViewIds.loading)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(ViewIds.loadFail)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(ViewIds.loadEnd)
    }

    /**
     * This layout must contain every ViewIds id used by the getters above for them to find their
     * views.
     */
    override fun getRootView(parent: ViewGroup): View {
        return parent.getItemView(LayoutIds.loadMore)
    }
}
