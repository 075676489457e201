/*
 * Specialises EventListAdapter with fixed ids: each binding-id override returns one of the
 * PagingLayouts ids read at construction, and recycleImageIds returns Group.primaryImage and
 * Group.secondaryImage.
 */
package app.selvotro

import app.common.Group
import app.paging.EventListAdapter
import app.paging.ItemEventListener
import app.paging.ListItem
import app.paging.PagingLayouts

class MultiItemAdapter(
    itemLayouts: IntArray,
    private val eventList: ItemEventListener<out ListItem>?,
) : EventListAdapter(itemLayouts, eventList) {

    val emptyLayoutId = PagingLayouts.emptyLayoutId
    val errorLayoutId = PagingLayouts.errorLayoutId
    val loadingLayoutId = PagingLayouts.loadingLayoutId
    val itemLayoutIds = intArrayOf(
        Group.primaryImage,
        Group.secondaryImage
    )

    override val eventBindingId: Int get() {
        return loadingLayoutId
    }

    override val itemBindingId: Int get() {
        return errorLayoutId
    }

    override val positionBindingId: Int get() {
        return emptyLayoutId
    }

    override val recycleImageIds: IntArray get() {
        return itemLayoutIds
    }
}
