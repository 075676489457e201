/*
 * Binds a fixed position to a click listener, so a tap on a view is reported to the callback
 * together with that position.
 */
package app.ui.listeners;

import android.view.View;

public final class ClickListener implements  View.OnClickListener{
    public final int position;
    public final ClickCallback listener;

    /**
     * The position is fixed at construction, and every click reports this value rather than the
     * view's current place.
     */
    public ClickListener(final ClickCallback listener, final int position){
        this.listener = listener;
         this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(position, v);
    }

    public interface ClickCallback{
        void onItemClick(int position, View v);
    }
}
