/*
 * Binds a settings row from an IItemBean. Summary and title are string resource ids set through
 * ViewKt helpers, and the description string goes into the value view. setItem sets bit 0x1 and
 * requests a rebind. executeBindings takes and clears the flags and, on 0x1 or a full refresh
 * (0x2), rewrites all three text views together.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.settings_impl.bean.IItemBean;

import app.ui3.ViewKt;
import settings3.BindingVariables;

public class SettingsItemDetailBinding extends SettingsItemBinding {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	public final ConstraintLayout rootLayout;
	public long mDirtyFlags = -1L;

	public SettingsItemDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings gathers four views: index 0 is the root and indices 1 to 3 are the text
		// views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	public SettingsItemDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Array index 2 becomes titleView, 1 becomes summaryView and 3 becomes valueView, so the
		// field names do not follow array order.
		super(bindingComponent, root, 0
				, (TextView) bindings[2]
				, (TextView) bindings[1]
				, (TextView) bindings[3]
		);
		rootLayout = (ConstraintLayout) bindings[0];
		// Clearing the tags removes the markers mapBindings used to find these views.
		rootLayout.setTag(null);
		TextView titleViewRef = titleView;
		titleViewRef.setTag(null);
		TextView summaryViewRef = summaryView;
		summaryViewRef.setTag(null);
		TextView valueViewRef = valueView;
		valueViewRef.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object data) {
		if (BindingVariables.item == variableId) {
			setItem((IItemBean) data);
		} else {
			return false;
		}
		return true;
	}

	@Override
	public void setItem(@Nullable IItemBean item) {
		this.item = item;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BindingVariables.item);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		boolean titleViewBoolean0 = false;
		@Nullable String itemDesc = null;
		int itemSummary = 0;
		int itemTitle = 0;
		final @Nullable IItemBean item = this.item;

		// A null item leaves title and summary at 0 and the description null. Example: an item
		// whose summary is 0 leaves titleViewBoolean0 false.
		if ((dirtyFlags & 0x3L) != 0) {
			if (item != null) {
				itemTitle = item.getTitle();
				itemDesc = item.getDesc();
				itemSummary = item.getSummary();
			}
			if (itemSummary != 0) {
				titleViewBoolean0 = true;
			}
		}

		if ((dirtyFlags & 0x3L) != 0) {
			// the first text view shows the summary and is hidden when there is none
			ViewKt.setVisible(this.titleView, titleViewBoolean0);
			ViewKt.setTextRes(this.titleView, itemSummary);
			// summaryView receives the item's title resource.
			ViewKt.setTextRes(this.summaryView, itemTitle);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, itemDesc);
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
			// 0x2 is the full-refresh bit; executeBindings treats it like an item change.
			mDirtyFlags = 0x2L;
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
