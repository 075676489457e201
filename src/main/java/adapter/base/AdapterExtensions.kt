/*
 * Supplies a default hook that wraps any quick adapter in a new LoadMoreModule.
 */
package adapter.base

import app.loadmore.LoadMoreModule
import com.chad.library.adapter.base.BaseQuickAdapter

interface AdapterExtensions {

    fun createLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): LoadMoreModule = LoadMoreModule(baseQuickAdapter)

}
