package callback;

import android.view.View;

/** A binding's click listener: hands the click on to the binding with the source id it was made with. */
public final class BindingClickListener implements View.OnClickListener {
    final ClickListener mListener;
    final int mSourceId;

    public BindingClickListener(ClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener.onClick(mSourceId, view);
    }

    public interface ClickListener {
        void onClick(int sourceId, View view);
    }
}
