/*
 * Binding with no variables that only exposes the root layout and two text views. The text views
 * are found by view id, not by tag, and executeBindings just clears the dirty flag.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import settings3.ViewIds;

public class TwoTextLayoutBinding extends TwoTextBinding {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Maps each text view's id to its slot in mapBindings' array: summaryView to 1 and
		// titleView to 2. The constructor reads those slots back.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(ViewIds.summaryView, 1);
		sViewsWithIds.put(ViewIds.titleView, 2);
	}

	public final ConstraintLayout rootLayout;
	public long mDirtyFlags = -1L;

	public TwoTextLayoutBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	public TwoTextLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (TextView) bindings[2]
				, (TextView) bindings[1]
		);
		rootLayout = (ConstraintLayout) bindings[0];
		// Only the root's tag is cleared, because the two text views were located by id.
		rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object data) {
		return true;
	}

	@Override
	public void executeBindings() {
		// Nothing is bound, so a rebind only resets the flag that invalidateAll set.
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			default:
				return false;
		}
	}
}
