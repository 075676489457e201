/*
 * Abstract base for a settings row with two text views and a bindable item. A concrete subclass
 * implements setItem and decides what each view shows.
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

public abstract class SettingsItemTwoTextBinding extends ViewDataBinding {
	@NonNull
	public final TextView summaryView;
	@NonNull
	public final TextView titleView;
	@Bindable
	protected IItemBean item;
	public SettingsItemTwoTextBinding(Object _bindingComponent, View _root, int localFieldCount
	, TextView titleView
	, TextView summaryView
	) {
		super(_bindingComponent, _root, localFieldCount);
		this.titleView = titleView;
		this.summaryView = summaryView;

	}

	public abstract void setItem(@Nullable IItemBean item);
	public IItemBean getItem() { return item; }

	/**
	 * Binds the existing view rather than inflating a new one, using the default binding
	 * component.
	 */
	public static SettingsItemTwoTextBinding inflate(@NonNull View view) {
		return inflateInternal(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static SettingsItemTwoTextBinding inflateInternal(@NonNull View view, @Nullable Object _bindingComponent) {
		return bind(_bindingComponent, view, ItemLayout.settingsItemTwoText);
	}
}
