/*
 * Finds the views of its layout, holds an ExitViewModel and sends clicks on adImage and adCaption
 * to that model. The constructor maps the view tree into eleven slots, casts them into the base
 * fields and invalidates everything. setModel marks bit 0 dirty and requests a rebind.
 * executeBindings later takes dirtyFlags under the object lock and attaches or clears the two
 * click listeners, which are cached in closeListener and leaveListener and pointed at the current
 * model on each pass.
 */
package calronia.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ads.foreground.AdFloatingBallKeys;
import app.ads.foreground.BindingIds;

public class CalroNiaBindingImpl extends CalroNiaBinding  {

	public static final ViewDataBinding.IncludedLayouts INCLUDES;
	public static final SparseIntArray VIEW_IDS;

	public CalroNiaBindingImpl.ExitCloseListener closeListener;

	public CalroNiaBindingImpl.ExitLeaveListener leaveListener;


	static {
		INCLUDES = null;
		// Maps each view id to its slot in the bindings array. Slots 0 to 2 are not listed, so
		// mapBindings fills them without these ids.
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(AdFloatingBallKeys.ad_top, 3);
		VIEW_IDS.put(AdFloatingBallKeys.ad_subtitle, 4);
		VIEW_IDS.put(AdFloatingBallKeys.ad_title, 5);
		VIEW_IDS.put(AdFloatingBallKeys.ad_button, 6);
		VIEW_IDS.put(AdFloatingBallKeys.ad_image, 7);
		VIEW_IDS.put(AdFloatingBallKeys.ad_background, 8);
		VIEW_IDS.put(AdFloatingBallKeys.ad_media, 9);
		VIEW_IDS.put(AdFloatingBallKeys.ad_icon, 10);
	}

	// Bit 0: model changed, bit 1: everything invalidated.
	public long dirtyFlags;

	public CalroNiaBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
	}

	public CalroNiaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Each slot is cast to the type the base constructor expects in that position, so the view
		// found for a slot must have that type or construction throws ClassCastException. The
		// local field count of 0 means no observable fields are tracked.
		super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[8]
				, (androidx.appcompat.widget.AppCompatButton) bindings[10]
				, (RelativeLayout) bindings[4]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[7]
				, (ImageView) bindings[6]
				, (FrameLayout) bindings[5]
				, (FrameLayout) bindings[9]
				, (ConstraintLayout) bindings[3]
				, (com.ixvonex.ad.ad_sdk.ui.NativeAdLayout) bindings[0]
				, (ImageView) bindings[2]
				, (TextView) bindings[1]);
		this.dirtyFlags = -1L;
		this.adNativeView.setTag(null);
		this.adImage.setTag(null);
		this.adCaption.setTag(null);
		setRootTag(root);
		// Replaces the -1 set above with 2 and schedules the first executeBindings, so the click
		// handlers are set or cleared even if setModel is never called.
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean z = true;
		// Only the model id is accepted; any other id returns false, and a value of the wrong type
		// fails at the cast.
		if (BindingIds.model == variableId) {
			setModel((com.ixvonex.ad.adbusiness.exit.ExitViewModel) variable);

			return z;
		}
		z = false;
		return z;
	}

	public void setModel(com.ixvonex.ad.adbusiness.exit.ExitViewModel Model) {
		this.model = Model;
		synchronized (this) {
			// ORs in bit 0 without clearing bit 1, so a pending full invalidation is kept; for
			// example, 2 becomes 3.
			this.dirtyFlags |= 1L;
		}
		this.notifyPropertyChanged(BindingIds.model);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long flags;
		CalroNiaBindingImpl.ExitLeaveListener leaveCallback = null;
		CalroNiaBindingImpl.ExitCloseListener callback2 = null;
		com.ixvonex.ad.adbusiness.exit.ExitViewModel model;
		synchronized (this) {
			flags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		model = this.model;
		// Masking with 3 tests both bits. After setModel, flags is 1 (1 & 3 = 1); after
		// invalidateAll it is 2 (2 & 3 = 2); with 0, nothing is rebound.
		if ((flags & 3L) != 0 && model != null) {
			CalroNiaBindingImpl.ExitCloseListener closeListener = this.closeListener;
			// Each listener object is created once and reused. withModel points the same instance
			// at the new model, so a listener already on a view follows it.
			if (closeListener == null) {
				closeListener = new CalroNiaBindingImpl.ExitCloseListener();
				this.closeListener = closeListener;
			}
			callback2 = closeListener.withModel(model);
			CalroNiaBindingImpl.ExitLeaveListener callback = this.leaveListener;
			if (callback == null) {
				callback = new CalroNiaBindingImpl.ExitLeaveListener();
				this.leaveListener = callback;
			}
			leaveCallback = callback.withModel(model);
		}

		// With a null model both callbacks stay null, so these calls remove any earlier click
		// handlers.
		if ((flags & 3L) != 0) {
			this.adImage.setOnClickListener(leaveCallback);
			this.adCaption.setOnClickListener(callback2);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 2;
		}

		this.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}


	public static class ExitCloseListener implements View.OnClickListener {

		public com.ixvonex.ad.adbusiness.exit.ExitViewModel model;

		@Override
		public void onClick(View view) {
			model.exitApp(view);
		}

		public CalroNiaBindingImpl.ExitCloseListener withModel(com.ixvonex.ad.adbusiness.exit.ExitViewModel Model) {
			this.model = Model;
			CalroNiaBindingImpl.ExitCloseListener listener = Model == null ? null : this;
			return listener;
		}
	}

	public static class ExitLeaveListener implements View.OnClickListener {

		public com.ixvonex.ad.adbusiness.exit.ExitViewModel model;

		@Override
		public void onClick(View view) {
			model.closeDialog(view);
		}

		public CalroNiaBindingImpl.ExitLeaveListener withModel(com.ixvonex.ad.adbusiness.exit.ExitViewModel Model) {
			this.model = Model;
			CalroNiaBindingImpl.ExitLeaveListener listener = Model == null ? null : this;
			return listener;
		}
	}

}
