package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.member.invite.MemberInviteState;

/**
 * Base of the fans progress row (layout_vip_progress): the eight step guidelines, the empty and
 * filled parts of the track, and the invite state it follows.
 */
public abstract class ItemBaseBinding extends ViewDataBinding {
    public final Guideline guideline1;
    public final Guideline guideline2;
    public final Guideline guideline3;
    public final Guideline guideline4;
    public final Guideline guideline5;
    public final Guideline guideline6;
    public final Guideline guideline7;
    public final Guideline guideline8;
    public final View emptyBar;
    public final View filledBar;
    protected MemberInviteState viewModel;

    protected ItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
            Guideline guideline1, Guideline guideline2, Guideline guideline3, Guideline guideline4,
            Guideline guideline5, Guideline guideline6, Guideline guideline7, Guideline guideline8,
            View emptyBar, View filledBar) {
        super(bindingComponent, root, localFieldCount);
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.guideline5 = guideline5;
        this.guideline6 = guideline6;
        this.guideline7 = guideline7;
        this.guideline8 = guideline8;
        this.emptyBar = emptyBar;
        this.filledBar = filledBar;
    }

    public MemberInviteState getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(MemberInviteState viewModel);
}
