/*
 * Binds to a View and is told when that View is shown or hidden.
 */
package ads.core;

import android.view.View;

public interface ViewEventListener {
    void bindView(View view);

    void onShow();

    void onHide();
}
