/*
 * Implements ViewEventListener with empty methods, ignoring the bound view and show and hide
 * events.
 */
package ads.core;

import android.view.View;

public class NoOpViewCallback implements ViewEventListener {
    
    @Override
    public void bindView(View view) {
    }
    
    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }
}
