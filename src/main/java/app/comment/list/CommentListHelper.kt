/*
 * Keeps a comment header model's current comment and its reply list in step with edits, deletions,
 * new replies and like events. Every change reads the current value from the model, builds or
 * mutates data, and writes back through the private setters. Writing back is what publishes the
 * change to the model's observers. Most operations write back only when some item actually matched
 * the given comment id.
 */
package app.comment.list

import app.comment.notification.CommentHeaderModel
import app.comment.notification.ReplyItemModel
import app.comment2.CommentEvent
import comment.CommentItemBinder
import kotlin.math.max

/**
 * 评论列表通用操作的抽取类
 *
 * @Description 评论列表数据操作,更新，添加元素等
 */
class CommentListHelper(val headerModel: CommentHeaderModel) {
    private fun getCurrentItem(): CommentItemBinder? {
        return headerModel.commentLiveData.value as CommentItemBinder?
    }

    private fun getItems(): List<ReplyItemModel>? {
        return headerModel.repliesLiveData.get() as List<ReplyItemModel>?
    }

    private fun setItems(items: List<ReplyItemModel>) {
        headerModel.repliesLiveData.set(items)
    }

    private fun setCurrentItem(item: CommentItemBinder) {
        headerModel.commentLiveData.value = item
    }

    /**
     * Every reply whose id matches is swapped for the new item, duplicates included. The copied
     * list is published only if at least one match was found, so unknown ids leave the model
     * untouched.
     */
    fun replaceItem(commentId: String, item: ReplyItemModel) {
        val items = getItems() ?: return
        var replace = false
        val newList = mutableListOf<ReplyItemModel>()
        items.forEach {
            newList.add(it)
            if (it.item.id == commentId) {
                // The element was just appended, so lastIndex points at it and the match is
                // replaced in place.
                newList[newList.lastIndex] = item
                replace = true
            }
        }
        if (replace) {
            setItems(newList)
        }
    }

    fun removeItem(commentId: String) {
        val items = getItems() ?: return
        var removed = false
        val removeResult = items.filter {
            // The apply block notes any match as a side effect while filter keeps only
            // non-matching replies.
            !(it.item.id == commentId).apply {
                if (this) removed = true
            }
        }
        if (removed) {
            setItems(removeResult)
        }
    }

    fun addItem(item: ReplyItemModel) {
        // Replies are appended only while the header is visible. A missing list is treated as
        // empty, so the first reply starts a new one-element list.
        if (!headerModel.visibleFlag.get()) return
        val items = getItems() ?: emptyList()
        val newList = mutableListOf<ReplyItemModel>().apply {
            addAll(items)
            add(item)
        }
        setItems(newList)
    }

    /**
     * The current comment is swapped only when its id equals commentId; otherwise nothing is
     * published.
     */
    fun replaceCurrentItem(commentId: String, item: CommentItemBinder) {
        val current = getCurrentItem() ?: return
        if (current.item.id != commentId) return
        setCurrentItem(item)
    }

    /**
     * count is a delta and may be negative. The result is clamped at zero, so "3" with -5 becomes
     * "0". An empty count counts as 0. A non-numeric count is left as it is, but the comment is
     * still republished.
     */
    fun updateReplyCount(commentId: String, count: Int) {
        val current = getCurrentItem() ?: return
        val currentData = current.item
        if (currentData.id == commentId) {
            val like = currentData.replyCount.parseCount()
            if (like != null) {
                currentData.replyCount = max(0, like + count).toString()
            }
            setCurrentItem(current)
        }
    }

    /**
     * An empty string yields 0, and any other non-integer yields null, which callers take as
     * "don't touch".
     */
    private fun String.parseCount() = if (this == "") 0 else this.toIntOrNull()

    /**
     * Comment events act on the header comment; other events act on the reply list.
     */
    fun applyLikeEvent(event: CommentEvent.CommentChanged) {
        if (event.isComment) {
            val current = getCurrentItem() ?: return
            val currentData = current.item
            if (currentData.id != event.commentId) {
                return
            }
            // The count moves only when the like state really changes. With the stored count at ""
            // and liked flipping to true, 0 + 1 gives "1". A repeated event with the same state
            // leaves the count unchanged.
            if (event.liked != currentData.isLiked) {
                val likeRaw = if (event.liked) 1 else -1
                val like = currentData.likeCount.parseCount()
                if (like != null) {
                    currentData.likeCount = max(0, like + likeRaw).toString()
                }
            }
            currentData.isLiked = event.liked
            currentData.isDisliked = event.disliked
            setCurrentItem(current)
        } else {
            val currentList = getItems() ?: return
            var update = false
            // Matching replies are changed in place, so the list's elements are already updated
            // before publishing.
            currentList.forEach {
                it.item.apply {
                    if (id == event.commentId) {
                        update = true
                        if (event.liked != isLiked) {
                            val likeRaw = if (event.liked) 1 else -1
                            val like = likeCount.parseCount()
                            if (like != null) {
                                likeCount = max(0, like + likeRaw).toString()
                            }
                        }
                        isLiked = event.liked
                        isDisliked = event.disliked
                    }
                }
            }
            if (update) {
                // A new list with the same, already mutated elements is published, so the setter
                // receives a different instance from the one it holds.
                setItems(mutableListOf<ReplyItemModel>().apply { addAll(currentList) })
            }
        }
    }
}
