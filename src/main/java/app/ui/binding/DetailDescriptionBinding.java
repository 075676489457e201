/*
 * Wraps a layout with a root LinearLayout and one text view found by id, and binds no variables.
 * Its dirty flag only tracks whether a pass is pending. invalidateAll sets the flag to 1 and
 * requests a rebind; executeBindings clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import free.tube.premium.dzapk.R;

public class DetailDescriptionBinding extends HeaderTextBinding {
	public static final IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	
	static {
		// The description view lands at index 1 of the two-slot array; index 0 is the root.
		sViewsWithIds.put(R.id.detail_description_view, 1);
	}
	
	/**
	 * Starts at -1, but invalidateAll in the constructor sets it to 1 before any caller reads it.
	 */
	public long mDirtyFlags = -1;
	
	public DetailDescriptionBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
		this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
	}
	
	public DetailDescriptionBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objectArr) {
		super(dataBindingComponent, view, 0, (LinearLayout) objectArr[0], (AppCompatTextView) objectArr[1]);
		this.headerLayout.setTag( null);
		setRootTag(view);
		invalidateAll();
	}
	
	@Override
	public boolean setVariable(int i, @Nullable Object obj) {
		// Returns true for any id without storing the value, so callers are never told a variable
		// is unknown.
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
		// Always returns false, so no field change ever causes a rebind.
		return false;
	}
}
