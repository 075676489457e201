package app.ui.click;

import android.view.View;

/**
 * Forwards clicks to a callback together with the id given at construction.
 */
public final class ClickDispatcher implements View.OnClickListener {

	/**
	 * Implemented by the target; receives the position fixed at construction as its id, not the
	 * view's resource id.
	 */
	public interface ClickCallback {

		void onViewClicked(int id, View view);

	}

	public final ClickCallback callback;

	public final int position;

	public ClickDispatcher(ClickCallback callback, int position) {
		this.callback = callback;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// The id passed on is always the position from the constructor, whichever view was
		// clicked.
		callback.onViewClicked(position, view);
	}

}
