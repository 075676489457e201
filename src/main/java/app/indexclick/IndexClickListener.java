/*
 * Calls the callback with a position captured at construction and the clicked view. The callback
 * must be non-null, since onClick dereferences it without a check.
 */
package app.indexclick;

import android.view.View;

public final class IndexClickListener implements View.OnClickListener {
    public final ItemClickCallback callback;
    public final int position;

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }

    public IndexClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }
}
