/*
 * Abstract holder for the caption options page: a back button, a title row and a title text. It
 * also carries the variables a subclass binds, namely a lifecycle owner, a view model, a count and
 * a Flexbox layout-params callback.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import free.tube.premium.cydetro.tuber.ptoapp.player.more.MoreOptionsCaptionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.lifecycle.LifecycleOwner;

public abstract class MoreOptionsCaptionBaseBinding extends ViewDataBinding {
    /**
     * Set by the subclass's bindLifecycleOwner, which stores it here without calling the base
     * setLifecycleOwner.
     */
    public LifecycleOwner mLifecycleOwner;
    public MoreOptionsCaptionViewModel mViewModel;
    /**
     * Boxed, so it can be null; the subclass unboxes it with safeUnbox, which turns null into 0.
     */
    public Integer mCount;
    public Function1<FlexboxLayout.LayoutParams, Unit> mLayoutParamsListener;
    public final ImageView ivBack;
    public final LinearLayout llTitle;
    public final TextView tvTitle;

    public MoreOptionsCaptionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack, LinearLayout llTitle, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.llTitle = llTitle;
        this.tvTitle = tvTitle;
    }

    // The title and back views under the names the caption page reads.
    public TextView getTitleText() { return tvTitle; }
    public ImageView getBackButton() { return ivBack; }
}
