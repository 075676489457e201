/*
 * Holds an icon, a container and a title view, along with four variables: duration, layout-params
 * callback, lifecycle owner and view model. A subclass's setters write these variables and its
 * executeBindings reads them; this class adds no binding logic itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import free.tube.premium.cydetro.tuber.ptoapp.player.more.MoreOptionsTimerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class MoreOptionsTimerBaseBinding extends ViewDataBinding {
	
	public Integer selectedDuration;
	public Function1<FlexboxLayout.LayoutParams, Unit> layoutParamsListener;
	public androidx.lifecycle.LifecycleOwner lifecycleOwner;
	
	public MoreOptionsTimerViewModel viewModel;
	public final ImageView iconView;
	public final LinearLayout containerLayout;
	public final TextView titleView;
	
	public MoreOptionsTimerBaseBinding(Object obj, View view, int i, ImageView imageView, LinearLayout linearLayout, TextView textView) {
		super(obj, view, i);
		this.iconView = imageView;
		this.containerLayout = linearLayout;
		this.titleView = textView;
	}
}
