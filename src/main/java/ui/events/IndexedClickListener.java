package ui.events;

import android.view.View;

/**
 * Forwards a click with the position captured at construction, which is never updated. If the list
 * shifts, build a new listener. A null callback fails only when clicked.
 */
public final class IndexedClickListener implements View.OnClickListener {
  public final ItemClickListener callback;
  public final int position;

  /** The callback to invoke when a view is clicked */
  public interface ItemClickListener {
    /**
     * The view at the specified position was clicked.
     *
     * @param indexedView The specific view that was clicked
     * @param position the index of the view in list that was clicked
     */
    void onItemClick(int position, View indexedView);
  }

  public IndexedClickListener(ItemClickListener callback, int position) {
    this.callback = callback;
    this.position = position;
  }


  @Override
  public void onClick(View v) {
    callback.onItemClick(position, v);
  }
}
