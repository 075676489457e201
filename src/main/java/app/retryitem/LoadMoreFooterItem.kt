/*
 * Footer row that asks for more items whenever it is bound.
 */
package app.retryitem

import app.baselist.R
import click.AdapterItem
import click.ItemModel

class LoadMoreFooterItem(
    private val preLoadMoreCall: () -> Unit
) : AdapterItem<ItemModel>() {
    override fun onBindItem(viewHolder: ItemModel, position: Int) {

    }

    override fun bind(viewHolder: ItemModel) {
        // Posting queues the call on the view's message queue instead of running it inside bind;
        // each bind queues one more call.
        viewHolder.getRoot().post(preLoadMoreCall)
    }

    override fun getLayoutId(): Int {
        return R.layout.load_more_footer
    }
}
