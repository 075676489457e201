/*
 * Binds an overlay layout whose root ConstraintLayout holds three frames and a close image, all
 * found by id. It has no variables and no observed data. invalidateAll sets the dirty flag to 1
 * and requests a rebind, and executeBindings only clears it, so hasPendingBindings turns false
 * after one pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import free.tube.premium.dzapk.R;

public class GuideOverlayBinding extends PlayerOverlayBinding {
	public static final IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	
	static {
		// Index 0 is the root, and these ids fill indices 1 to 4 of the five-slot array. The
		// constructor passes them to the base class in the order 4, 2, 1, 3.
		sViewsWithIds.put(R.id.fl_left, 1);
		sViewsWithIds.put(R.id.fl_center, 2);
		sViewsWithIds.put(R.id.fl_right, 3);
		sViewsWithIds.put(R.id.close_guide, 4);
	}
	
	public final ConstraintLayout rootLayout;
	public long mDirtyFlags;
	
	public GuideOverlayBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
		this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
	}
	
	public GuideOverlayBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objectArr) {
		super(dataBindingComponent, view, 0, (AppCompatImageView) objectArr[4], (FrameLayout) objectArr[2], (FrameLayout) objectArr[1], (FrameLayout) objectArr[3]);
		// The -1 is replaced by 1 when invalidateAll runs at the end of the constructor.
		this.mDirtyFlags = -1;
		this.rootLayout = (ConstraintLayout) objectArr[0];
		this.rootLayout.setTag( null);
		setRootTag(view);
		invalidateAll();
	}
	
	@Override
	public boolean setVariable(int i, @Nullable Object obj) {
		// Accepts any id and ignores the value.
		return true;
	}
	
	@Override
	public void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0;
		}
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 1;
		}
		requestRebind();
	}
	
	@Override
	public boolean onFieldChange(int i, Object obj, int i2) {
		// Always false, since no observable is registered.
		return false;
	}
}
