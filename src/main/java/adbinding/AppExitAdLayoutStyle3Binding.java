package adbinding;

import calronia.binding.CalroNiaSimpleBinding;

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

/** app_exit_ad_layout_style3's binding: the same slots and clicks as the first style's. */
public class AppExitAdLayoutStyle3Binding extends CalroNiaSimpleBinding  {

	public static final ViewDataBinding.IncludedLayouts INCLUDES;
	public static final SparseIntArray VIEW_IDS;

	public AppExitAdLayoutStyle3Binding.ExitCloseListener closeListener;

	public AppExitAdLayoutStyle3Binding.ExitLeaveListener leaveListener;


	static {
		INCLUDES = null;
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
	public long dirtyFlags;

	public AppExitAdLayoutStyle3Binding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
	}

	public AppExitAdLayoutStyle3Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean z = true;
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
			this.dirtyFlags |= 1L;
		}
		this.notifyPropertyChanged(BindingIds.model);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long flags;
		AppExitAdLayoutStyle3Binding.ExitLeaveListener leaveCallback = null;
		AppExitAdLayoutStyle3Binding.ExitCloseListener callback2 = null;
		com.ixvonex.ad.adbusiness.exit.ExitViewModel model;
		synchronized (this) {
			flags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		model = this.model;
		if ((flags & 3L) != 0 && model != null) {
			AppExitAdLayoutStyle3Binding.ExitCloseListener closeListener = this.closeListener;
			if (closeListener == null) {
				closeListener = new AppExitAdLayoutStyle3Binding.ExitCloseListener();
				this.closeListener = closeListener;
			}
			callback2 = closeListener.withModel(model);
			AppExitAdLayoutStyle3Binding.ExitLeaveListener callback = this.leaveListener;
			if (callback == null) {
				callback = new AppExitAdLayoutStyle3Binding.ExitLeaveListener();
				this.leaveListener = callback;
			}
			leaveCallback = callback.withModel(model);
		}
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

		public AppExitAdLayoutStyle3Binding.ExitCloseListener withModel(com.ixvonex.ad.adbusiness.exit.ExitViewModel Model) {
			this.model = Model;
			AppExitAdLayoutStyle3Binding.ExitCloseListener listener = Model == null ? null : this;
			return listener;
		}
	}

	public static class ExitLeaveListener implements View.OnClickListener {

		public com.ixvonex.ad.adbusiness.exit.ExitViewModel model;

		@Override
		public void onClick(View view) {
			model.closeDialog(view);
		}

		public AppExitAdLayoutStyle3Binding.ExitLeaveListener withModel(com.ixvonex.ad.adbusiness.exit.ExitViewModel Model) {
			this.model = Model;
			AppExitAdLayoutStyle3Binding.ExitLeaveListener listener = Model == null ? null : this;
			return listener;
		}
	}

}
