/*
 * Abstract base for a layout with two text views and no bindable variables.
 */
package app.settings.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import settings3.ItemLayout;

public abstract class TwoTextBinding extends ViewDataBinding {
	@NonNull
	public final TextView summaryView;
	@NonNull
	public final TextView titleView;

	public TwoTextBinding(Object _bindingComponent, View _root, int localFieldCount
			, TextView titleView
			, TextView summaryView
	) {
		super(_bindingComponent, _root, localFieldCount);
		this.titleView = titleView;
		this.summaryView = summaryView;

	}

	/**
	 * Binds the existing view rather than inflating a new one, using the default binding
	 * component.
	 */
	public static TwoTextBinding inflate(@NonNull View view) {
		return inflateInternal(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static TwoTextBinding inflateInternal(@NonNull View view, @Nullable Object _bindingComponent) {
		return bind(_bindingComponent, view, ItemLayout.twoText);
	}
}
