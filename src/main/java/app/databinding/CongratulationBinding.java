/*
 * Abstract base for a congratulation layout with an icon, a close button, a content frame, a
 * flexbox of tags and four text views, plus a slot for its CongratulationViewModel. The
 * constructor passes component, root and observed-field count up to ViewDataBinding and keeps each
 * view reference as given.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.ixvonex.module.fission_impl.club.congratulation.CongratulationViewModel;

public abstract class CongratulationBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;
    public final AppCompatImageView closeView;
    public final FrameLayout containerLayout;
    public final FlexboxLayout tagsLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView rewardView;
    public final TextView badgeView;

    /**
     * It is not final and is not set here, so it stays null until a subclass or caller assigns it.
     */
    public CongratulationViewModel viewModel;

    public CongratulationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    AppCompatImageView iconView, AppCompatImageView closeView, FrameLayout containerLayout,
                                    FlexboxLayout tagsLayout, TextView titleView, TextView subtitleView, TextView rewardView,
                                    TextView badgeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.closeView = closeView;
        this.containerLayout = containerLayout;
        this.tagsLayout = tagsLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.rewardView = rewardView;
        this.badgeView = badgeView;
    }

}
