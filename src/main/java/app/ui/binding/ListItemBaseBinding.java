/*
 * Holds twelve views of the item_video_detail_title_section layout as final fields: three icons,
 * three containers, a frame and five text views. bind attaches to an already inflated view instead
 * of inflating one, using the default binding component. The class declares no variables and no
 * binding logic of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import free.tube.premium.dzapk.R;

public abstract class ListItemBaseBinding extends ViewDataBinding {
	
	public final ImageView firstIcon;
	
	public final LinearLayout firstContainer;
	
	public final TextView firstTitle;
	
	public final ImageView secondIcon;
	
	public final LinearLayout secondContainer;
	
	public final FrameLayout frameLayout;
	
	public final ImageView thirdIcon;
	
	public final TextView secondTitle;
	
	public final LinearLayout thirdContainer;
	
	public final TextView thirdTitle;
	
	public final TextView fourthTitle;
	
	public final TextView fifthTitle;
	
	/**
	 * The views are assigned in parameter order, which interleaves the types, so a subclass must
	 * pass them in exactly this sequence.
	 */
	public ListItemBaseBinding(Object obj, View view, int i, ImageView imageView, LinearLayout linearLayout, TextView textView, ImageView imageView2, LinearLayout linearLayout2, FrameLayout frameLayout2, ImageView imageView3, TextView textView2, LinearLayout linearLayout3, TextView textView3, TextView textView4, TextView textView5) {
		super(obj, view, i);
		this.firstIcon = imageView;
		this.firstContainer = linearLayout;
		this.firstTitle = textView;
		this.secondIcon = imageView2;
		this.secondContainer = linearLayout2;
		this.frameLayout = frameLayout2;
		this.thirdIcon = imageView3;
		this.secondTitle = textView2;
		this.thirdContainer = linearLayout3;
		this.thirdTitle = textView3;
		this.fourthTitle = textView4;
		this.fifthTitle = textView5;
	}
	
	public static ListItemBaseBinding bind(@NonNull View view) {
		return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated
	public static ListItemBaseBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
		// The view is bound against item_video_detail_title_section. The result is cast, so a
		// binding of another class raises ClassCastException.
		return (ListItemBaseBinding) ViewDataBinding.bind(obj, view, R.layout.item_video_detail_title_section);
	}
}
