package searchcallback;

import android.view.View;

/**
 * Written for the build: a focus-change listener that reports to its binding with the source id
 * it was made with (as callback.BindingClickListener does for clicks).
 */
public final class FocusListeners implements View.OnFocusChangeListener {
    final Listener mListener;
    final int mSourceId;

    public FocusListeners(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        mListener.onFocusChange(mSourceId, view, hasFocus);
    }

    public interface Listener {
        void onFocusChange(int sourceId, View view, boolean hasFocus);
    }
}
