/*
 * Forwards a view click to a callback together with the position fixed when the listener was
 * created. This lets one listener instance carry one item index.
 */
package app.click;

import android.view.View;

public final class IndexClickListener implements View.OnClickListener  {
    public final ClickCallback callback;
    public final int position;

    public interface ClickCallback {
        void onItemClick(int position, View view);
    }

    public IndexClickListener(ClickCallback callback, int position){
        this.callback = callback;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }
}
