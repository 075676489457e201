/*
 * Click listener that reports a fixed item index, chosen at construction, together with the
 * clicked view to one callback, so a single callback can serve many items.
 */
package app.ui.listener;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    public final Callback callback;
    public final int index;

    public interface Callback {
        void onItemClick(int index, View clickedView);
    }

    public IndexedClickListener(Callback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View clickedView) {
        this.callback.onItemClick(this.index, clickedView);
    }
}
