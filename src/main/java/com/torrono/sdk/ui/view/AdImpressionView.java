/*
 * Relays a view's window attach and detach events to abstract hooks for subclasses. observeAttach
 * registers attachListener, then at once calls onWindowReady if the view already has a window
 * token, or onAttachFailed with code 60001 if it does not.
 */
package com.torrono.sdk.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

abstract class AdImpressionView extends BaseAdView {

    public abstract void onAttached();

    public abstract void onDetached();

    public abstract void onWindowReady();

    public void onAttachFailed(int code, String message) {
    }

    public AdImpressionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void observeAttach() {
        // Removing before adding keeps repeated observeAttach calls from registering the listener
        // twice, which would fire each hook twice per event.
        removeOnAttachStateChangeListener(attachListener);
        addOnAttachStateChangeListener(attachListener);
        if (getWindowToken() != null) {
            onWindowReady();
        } else {
            onAttachFailed(60001, "View didn't attach to window");
        }
    }

    public OnAttachStateChangeListener attachListener = new OnAttachStateChangeListener() {
        public void onViewAttachedToWindow(View v) {
            AdImpressionView.this.onAttached();
        }

        public void onViewDetachedFromWindow(View v) {
            AdImpressionView.this.onDetached();
        }
    };
}
