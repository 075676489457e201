package app.dornetor

import androidx.recyclerview.widget.RecyclerView
import ad.common.AdEventReporter
import ads.api.NativeAdInfo
import app.recycler.BaseGroupAdapter
import app.recycler.ViewBindingAdapter
import click.ListItem
import click.PlaylistItemList
import java.lang.ref.WeakReference

/**
 * Create an upper layer ad remove operation.
 *
 * The given recyclerViewReference is used to find the group adapter where the ad item is put in.
 *
 * The operation:
 * 1. removeGroup or removeItem
 * 2. report ad close event
 * 3. invoke [extra]
 */
fun <T : Any>ViewBindingAdapter<T>.createAdRemoveAction(
    recyclerViewReference: WeakReference<RecyclerView?>?,
    extra: (() -> Unit)? = null
): (NativeAdInfo) -> Unit = {
  searchAndRemoveGroup(recyclerViewReference)
  AdEventReporter.instance.trackAdClose(
      it.getAdId() ?: "", it.getAdSource(), it.getAdPlacement(), it.getAdType() ?: "", it.getAdFormat(), it.getAdDescription(), it.getAdTitle())
  extra?.invoke()
}

/**
 * Walks the sub groups up to the one holding the given position and removes the item there.
 */
fun PlaylistItemList.removeAdFromGroup(position: Int, removedItem: ListItem) {
  var subGroup: ListItem
  var isGroupAd: Boolean
  // rest counts the position down through each child's span, where a nested list spans its
  // itemCount and any other item spans 1. For position 3 with children spanning 2 and 4, rest goes
  // 1 then -3, so the call recurses into the second child with -3 + 4 = 1.
  var rest = position
  val groupSize = groupCount()
  if (groupSize < 0) {
    return
  }
  var index = 0
  while (index < groupSize) {
    subGroup = getGroup(index)
    isGroupAd = subGroup is PlaylistItemList
    var section = if (isGroupAd)
      (subGroup as PlaylistItemList).itemCount()
    else
      1
    rest -= section
    if (rest <= 0) {
      if (isGroupAd) {
        (subGroup as PlaylistItemList).removeAdFromGroup(rest + section, removedItem)
      } else {
        removeItem(removedItem)
      }
      return
    }
    if (index == groupSize) {
      return
    }
    index++
  }
}

/**
 * Removes the ad group from the upper layer list.
 */
fun <T : Any>ViewBindingAdapter<T>.searchAndRemoveGroup(
    recyclerViewReference: WeakReference<RecyclerView?>?) {
  // Does nothing when the view was collected, has no adapter, or its adapter is not a
  // BaseGroupAdapter.
  recyclerViewReference?.get()?.adapter?.let {
    (it as? BaseGroupAdapter)?.run {
      // Starts from this adapter's group index and walks the groups by span, the same way as
      // removeAdFromGroup.
      var rest = indexOfGroup(this@searchAndRemoveGroup)
      // -1 means this adapter is not among the groups, so nothing is removed.
      if (rest != -1) {
        for (index in 0 until groupCount()) {
          val subGroup: ListItem = getGroup(index)
          val isGroupAd = subGroup is PlaylistItemList
          var section = if (isGroupAd)
            (subGroup as PlaylistItemList).itemCount()
          else
            1
          rest -= section
          if (rest <= 0) {
            if (isGroupAd) {
              (subGroup as PlaylistItemList).removeAdFromGroup(rest + section, this@searchAndRemoveGroup)
            } else {
              removeGroup(this@searchAndRemoveGroup)
            }
            return
          }
        }
      }
    }
  }
}
