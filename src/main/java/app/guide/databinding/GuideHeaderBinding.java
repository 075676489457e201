/*
 * Abstract parent for header bindings. It stores an ImageView, three further views and a
 * GuideViewModel slot. Subclasses locate the views in their own layout and pass them to this
 * constructor in a fixed order.
 */
package app.guide.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.guide_impl.guide.GuideViewModel;

public abstract class GuideHeaderBinding extends ViewDataBinding{
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final View firstView;
    @NonNull
    public final View secondView;
    @NonNull
    public final View thirdView;
    /**
     * Assigned only by subclasses, through setViewModel, and read by their click handling.
     */
    public GuideViewModel mViewModel;

    public GuideHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , View firstView
        , View secondView
        , View thirdView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }
}
