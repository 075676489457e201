package app.ui.tap;

import android.view.View;

/**
 * Forwards clicks to a callback together with the id given at construction.
 */
public final class TapDispatcher implements View.OnClickListener {

	/**
	 * Implemented by the target; receives the position fixed at construction as its id, not the
	 * view's resource id.
	 */
	public interface TapCallback {

		void onViewTapped(int id, View view);

	}

	public final TapCallback callback;

	public final int position;

	public TapDispatcher(TapCallback callback, int position) {
		this.callback = callback;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// The id passed on is always the position from the constructor, whichever view was tapped.
		callback.onViewTapped(position, view);
	}

}
