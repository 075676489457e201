/*
 * Abstract data-binding base for a clickable category row. It holds the bindable checked state,
 * click handler and item that the concrete binding writes and reads.
 */
package app.settings.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.flexbox.ItemEventHandler;
import settings.category.CategoryItem;

public abstract class ClickableItemBaseBinding extends ViewDataBinding {
	@Bindable
	public Boolean checked;
	@Bindable
	public ItemEventHandler<CategoryItem> clickHandler;
	@Bindable
	public CategoryItem item;
	public ClickableItemBaseBinding(Object _bindingComponent, View _root, int localFieldCount) {
		super(_bindingComponent, _root, localFieldCount);
	}
}
