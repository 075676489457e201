/*
 * Abstract binding base for layouts with a title. It keeps a TextView title, an ImageView, three
 * further views and a GuideViewModel slot. A subclass supplies all five views to the constructor,
 * which stores them after the ViewDataBinding setup.
 */
package app.guide.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.guide_impl.guide.GuideViewModel;

public abstract class GuideTitleBinding extends ViewDataBinding{
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final View firstView;
    @NonNull
    public final View secondView;
    @NonNull
    public final View thirdView;
    @NonNull
    public final TextView titleView;
    /**
     * Only subclasses assign it, in setViewModel, and they read it when a click arrives.
     */
    public GuideViewModel mViewModel;

    public GuideTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , View firstView
        , View secondView
        , View thirdView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.titleView = titleView;
    }
}
