/*
 * Binds one category row: a linear layout whose click goes to a handler, and a text view showing
 * the item's title resource. Setters store a value, set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views they affect. A
 * click on the root passes through a ClickDispatcher back into onViewClicked, which hands the view
 * and the current item to the handler.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.click.ClickDispatcher;
import app.flexbox.ItemEventHandler;
import app.ui3.TextViewKt;
import settings.category.CategoryItem;
import settings3.BindingVariables;

public class ClickableItemBinding extends ClickableItemBaseBinding implements ClickDispatcher.ClickCallback {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	public final View.OnClickListener clickListener;
	public final LinearLayout rootLayout;
	public final TextView titleView;
	/**
	 * Bits: 0x1 click handler, 0x4 item, 0x8 full refresh. The constructor's invalidateAll
	 * replaces the -1 start value with 0x8.
	 */
	public long mDirtyFlags = -1L;

	public ClickableItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings collects two views into the array read by the next constructor: index 0 is
		// the root layout and index 1 is the title.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	public ClickableItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0);
		rootLayout = (LinearLayout) bindings[0];
		rootLayout.setTag(null);
		titleView = (TextView) bindings[1];
		titleView.setTag(null);
		setRootTag(root);
		// The 1 is the callback id that comes back as the first argument of onViewClicked. The
		// listener is attached to the root only on a full refresh (0x8).
		clickListener = new ClickDispatcher(this, 1);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object data) {
		// Each setter answers to either of two variable ids, so the row can be bound through both
		// id sets. An unknown id returns false, which tells the caller nothing was set.
		if (BindingVariables.clickHandler == variableId || app.flexbox.FlexboxVariables.event == variableId) {
			setClickHandler((ItemEventHandler<CategoryItem>) data);
		} else if (BindingVariables.checked == variableId || app.flexbox.FlexboxVariables.pitchOn == variableId) {
			setChecked((Boolean) data);
		} else if (BindingVariables.categoryItem == variableId || app.flexbox.FlexboxVariables.item == variableId) {
			setItem((CategoryItem) data);
		} else {
			return false;
		}
		return true;
	}

	public void setItem(@Nullable CategoryItem item) {
		this.item = item;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BindingVariables.categoryItem);
		super.requestRebind();
	}

	public void setClickHandler(@Nullable ItemEventHandler<CategoryItem> clickHandler) {
		this.clickHandler = clickHandler;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BindingVariables.clickHandler);
		super.requestRebind();
	}

	/**
	 * Only stores the value. No dirty bit is set and no rebind is requested.
	 */
	public void setChecked(@Nullable Boolean checked) {
		this.checked = checked;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		int categoryItemBoolean0 = 0;
		final @Nullable CategoryItem categoryItem = this.item;

		// 0xc covers an item change (0x4) or a full refresh (0x8). With a null item the title
		// resource passed on stays 0.
		if ((dirtyFlags & 0xcL) != 0) {
			if (categoryItem != null) {
				categoryItemBoolean0 = categoryItem.getTitleRes();
			}
		}

		if ((dirtyFlags & 0x8L) != 0) {
			this.rootLayout.setOnClickListener(this.clickListener);
		}
		if ((dirtyFlags & 0xcL) != 0) {
			TextViewKt.setTextWithArgs(this.titleView, categoryItemBoolean0, 0);
		}
	}

	/**
	 * Handler and item are read at click time, so the most recently set values are used. With a
	 * null handler the click is ignored.
	 */
	@Override
	public final void onViewClicked(int callbackArg_0, View callbackArg_1) {
		// clickHandler
		ItemEventHandler<CategoryItem> clickHandler = this.clickHandler;
		// item
		CategoryItem item = this.item;
		// clickHandler != null
		boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);



		if (clickHandlerJavaLangObjectNull) {
			clickHandler.onItemViewClick(callbackArg_1, item);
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
			mDirtyFlags = 0x8L;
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
