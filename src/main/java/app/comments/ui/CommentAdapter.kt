/*
 * Holds a list of comment rows in an observable holder and applies comment events to it. Each
 * method reads the holder's current value and returns early when it is null. Replacing, removing
 * and adding build a new list. Like and reply-count updates instead change IBusinessCommentItem
 * fields in place and then set the same list again. Counts are stored as text and change only when
 * parseCount yields a number.
 */
package app.comments.ui

import app.comment2.CommentEvent
import app.paging.ListItem
import comment.CommentItemBinder
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.IBusinessCommentItem
import kotlin.math.max
import lifecycle.ObservableField as DataHolder

class CommentAdapter(private val bindData: DataHolder<List<ListItem>?>) {

    private val items: List<ListItem>?
        get() = bindData.get()

    fun setItems(items: List<ListItem>?) {
        bindData.set(items)
    }

    fun replaceItem(
        commentId: String,
        newItem: CommentItemBinder
    ) {
        val list = items ?: return
        val result = ArrayList<ListItem>()
        var changed = false
        list.forEach {
            result.add(it)
            if ((it as? CommentItemBinder)?.item?.id == commentId) {
                // Every matching row is swapped in place, keeping positions: [A, B(id 7), C] with
                // commentId 7 becomes [A, newItem, C]. Rows that are not CommentItemBinder, or
                // that have a null item, never match.
                result[result.lastIndex] = newItem
                changed = true
            }
        }
        // The holder is set only when something matched, so an unknown id causes no update.
        if (changed) {
            setItems(result)
        }
    }

    fun removeItem(commentId: String) {
        val list = items ?: return
        val result = ArrayList<ListItem>()
        var changed = false
        list.forEach {
            var add = true
            // All rows with the id are dropped, not just the first.
            if ((it as? CommentItemBinder)?.item?.id == commentId) {
                add = false
                changed = true
            }
            if (add) {
                result.add(it)
            }
        }
        if (changed) {
            setItems(result)
        }
    }

    fun addItem(item: CommentItemBinder) {
        // Copies the current list, or an empty one when it is null, and appends at the end, so the
        // previous list object is not modified.
        val list = (ArrayList<ListItem>(items ?: emptyList()))
        list.add(item)
        setItems(list)
    }

    fun findItemsById(commentId: String): List<IBusinessCommentItem> {
        // Only CommentItemBinder rows with a non-null item are considered, and every match is
        // returned in list order.
        return items?.mapNotNull {
            (it as? CommentItemBinder)?.item
        }?.filter {
            it.id == commentId
        } ?: emptyList()
    }

    fun onReplyAdded(event: CommentEvent.ReplyPosted): Boolean {
        val list = findItemsById(event.commentId)
        if (list.isEmpty()) {
            return false
        }
        var refresh = false
        list.forEach {
            // An empty or "0" count sets refresh and skips only this item, so other matches are
            // still incremented.
            if (it.replyCount.isEmpty() || it.replyCount == "0") {
                refresh = true
                return@forEach
            }
            // Text that does not parse as an Int, such as an abbreviated count, gives null and is
            // left unchanged, while "5" becomes "6".
            val count = it.replyCount.parseCount() ?: return@forEach
            it.replyCount = max(0, count + 1).toString()
        }
        // When refresh is set, the list is not set again and the method returns true. Otherwise
        // the changed items are published by setting the current list again.
        if (!refresh) {
            setItems(items)
        }
        return refresh
    }

    fun onLikeChanged(event: CommentEvent.CommentChanged) {
        val list = items ?: return
        var changed = false
        list.forEach {
            val item = (it as? CommentItemBinder)?.item ?: return@forEach
            if (item.id == event.commentId) {
                // The like count moves only when the liked state flips: liked=true on an unliked
                // item turns "10" into "11". The dislike flag is copied without touching any
                // count.
                if (event.liked != item.isLiked) {
                    val offset = if (event.liked) 1 else -1
                    item.likeCount.parseCount()?.let { count ->
                        item.likeCount = max(0, count + offset).toString()
                    }
                }
                item.isLiked = event.liked
                item.isDisliked = event.disliked
                changed = true
            }
        }
        if (changed) {
            setItems(list)
        }
    }

    fun adjustReplyCount(commentId: String, diff: Int) {
        val list = items ?: return
        var changed = false
        list.forEach {
            val item = (it as? CommentItemBinder)?.item ?: return@forEach
            if (item.id == commentId) {
                // diff is added and the result is clamped at zero, so "3" with diff -5 gives "0".
                // changed is set even when the count cannot be parsed.
                item.replyCount.parseCount()?.let { count ->
                    item.replyCount = max(0, count + diff).toString()
                }
                changed = true
            }
        }
        if (changed) {
            setItems(list)
        }
    }

    private fun String.parseCount(): Int? {
        // Empty text counts as zero, and anything else must parse as a plain Int or the result is
        // null.
        return if (this == "") {
            0
        } else {
            toIntOrNull()
        }
    }
}
