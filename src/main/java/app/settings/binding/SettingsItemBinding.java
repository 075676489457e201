/*
 * Abstract base for a settings row with title, summary and value text views and a bindable item. A
 * concrete subclass implements setItem and fills the views.
 */
package app.settings.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.settings_impl.bean.IItemBean;

import settings3.ItemLayout;

public abstract class SettingsItemBinding extends ViewDataBinding {
	@NonNull
	public final TextView summaryView;
	@NonNull
	public final TextView titleView;
	@NonNull
	public final TextView valueView;
	@Bindable
	protected IItemBean item;

	public SettingsItemBinding(Object _bindingComponent, View _root, int localFieldCount
			, TextView titleView
			, TextView summaryView
			, TextView valueView
	) {
		super(_bindingComponent, _root, localFieldCount);
		this.titleView = titleView;
		this.summaryView = summaryView;
		this.valueView = valueView;

	}

	public abstract void setItem(@Nullable IItemBean item);
	public IItemBean getItem() { return item; }

	/**
	 * Binds the existing view rather than inflating a new one, using the default binding
	 * component.
	 */
	public static SettingsItemBinding inflate(@NonNull View view) {
		return inflateInternal(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static SettingsItemBinding inflateInternal(@NonNull View view, @Nullable Object _bindingComponent) {
		return bind(_bindingComponent, view, ItemLayout.settingsItem);
	}
}
