/*
 * Draws a five-step progress row from one integer, the view model's invite count. Setting the view
 * model, or a change in that LiveData, sets a dirty bit and requests a rebind. executeBindings
 * re-registers the observer, turns the count into five thresholds (above 0 through above 4), picks
 * active or inactive drawables and colors per step, shows one icon per passed threshold, and
 * splits the bar into filled and empty weights. Slot 0 is the only observed LiveData, and bits 0x1
 * to 0x4 are the only ones stored between passes.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui3.ConstraintKtKt;
import bindingadapters.ViewAdapters;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.content.res.AppCompatResources;
import fission.BindingVariables;
import fission.ColorIds;
import fission.DrawableIds;
import fission.ViewIds;
import app.member.invite.MemberInviteState;
import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.ViewBindingAdapter;

/**
 * Allows the unchecked cast of the slot-0 object to LiveData<Integer> in onFieldChange.
 */
@SuppressWarnings("unchecked")
public class RankItemBinding extends ItemBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The eight guidelines are found by view id and go into slots 26 to 33; slots 0 to 25 hold
        // the remaining views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.guideline1, 26);
        sViewsWithIds.put(ViewIds.guideline2, 27);
        sViewsWithIds.put(ViewIds.guideline3, 28);
        sViewsWithIds.put(ViewIds.guideline4, 29);
        sViewsWithIds.put(ViewIds.guideline5, 30);
        sViewsWithIds.put(ViewIds.guideline6, 31);
        sViewsWithIds.put(ViewIds.guideline7, 32);
        sViewsWithIds.put(ViewIds.guideline8, 33);
    }
    // views
    public final ConstraintLayout rootLayout;
    /**
     * Each of the five steps has a divider, an indicator, an icon and a level text; the two badge
     * texts and firstRankText are colored from the same thresholds.
     */
    public final View firstDivider;
    public final View firstIndicator;
    public final View fourthDivider;
    public final View fourthIndicator;
    public final View secondDivider;
    public final View secondIndicator;
    public final View thirdDivider;
    public final View thirdIndicator;
    public final View fifthDivider;
    public final View fifthIndicator;
    public final TextView firstBadgeText;
    public final TextView secondBadgeText;
    public final ImageView firstIcon;
    public final ImageView fifthIcon;
    public final ImageView fourthIcon;
    public final ImageView thirdIcon;
    public final ImageView secondIcon;
    public final TextView firstLevelText;
    public final TextView fifthLevelText;
    public final TextView fourthLevelText;
    public final TextView thirdLevelText;
    public final TextView secondLevelText;
    public final TextView firstRankText;

    // values
    public long mDirtyFlags = -1L;

    public RankItemBinding(DataBindingComponent bindingComponent, View root) {
        // 34 slots: 26 views plus the 8 guidelines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    public RankItemBinding(DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
        // One LiveData slot, for the invite count; the guidelines and the views at slots 2 and 1
        // are handed to the base class.
        super(bindingComponent, root, 1
                , (Guideline) bindings[26]
                , (Guideline) bindings[27]
                , (Guideline) bindings[28]
                , (Guideline) bindings[29]
                , (Guideline) bindings[30]
                , (Guideline) bindings[31]
                , (Guideline) bindings[32]
                , (Guideline) bindings[33]
                , (View) bindings[2]
                , (View) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing each bound view's tag removes the marker that mapBindings matched, once the
        // reference is stored.
        this.rootLayout.setTag(null);
        this.firstLevelText = (TextView) bindings[10];
        this.firstLevelText.setTag(null);
        this.firstRankText = (TextView) bindings[11];
        this.firstRankText.setTag(null);
        this.firstDivider = (View) bindings[12];
        this.firstDivider.setTag(null);
        this.firstIndicator = (View) bindings[13];
        this.firstIndicator.setTag(null);
        this.secondLevelText = (TextView) bindings[14];
        this.secondLevelText.setTag(null);
        this.secondDivider = (View) bindings[15];
        this.secondDivider.setTag(null);
        this.secondIndicator = (View) bindings[16];
        this.secondIndicator.setTag(null);
        this.thirdLevelText = (TextView) bindings[17];
        this.thirdLevelText.setTag(null);
        this.thirdDivider = (View) bindings[18];
        this.thirdDivider.setTag(null);
        this.thirdIndicator = (View) bindings[19];
        this.thirdIndicator.setTag(null);
        this.fourthLevelText = (TextView) bindings[20];
        this.fourthLevelText.setTag(null);
        this.fourthDivider = (View) bindings[21];
        this.fourthDivider.setTag(null);
        this.fourthIndicator = (View) bindings[22];
        this.fourthIndicator.setTag(null);
        this.fifthLevelText = (TextView) bindings[23];
        this.fifthLevelText.setTag(null);
        this.fifthDivider = (View) bindings[24];
        this.fifthDivider.setTag(null);
        this.fifthIndicator = (View) bindings[25];
        this.fifthIndicator.setTag(null);
        this.firstIcon = (ImageView) bindings[3];
        this.firstIcon.setTag(null);
        this.secondIcon = (ImageView) bindings[4];
        this.secondIcon.setTag(null);
        this.thirdIcon = (ImageView) bindings[5];
        this.thirdIcon.setTag(null);
        this.fourthIcon = (ImageView) bindings[6];
        this.fourthIcon.setTag(null);
        this.fifthIcon = (ImageView) bindings[7];
        this.fifthIcon.setTag(null);
        this.secondBadgeText = (TextView) bindings[8];
        this.secondBadgeText.setTag(null);
        this.firstBadgeText = (TextView) bindings[9];
        this.firstBadgeText.setTag(null);
        // These two views belong to the base class, but their tags are cleared here like the rest.
        this.emptyBar.setTag(null);
        this.filledBar.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so the row is drawn for count 0 before any view model arrives.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the view-model id is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((MemberInviteState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(MemberInviteState ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    public final boolean onChangeViewModelLevel(LiveData<Integer> ViewModelLevel, int fieldId) {
        // Reacts only to whole-value notifications; a true result makes the framework request a
        // rebind, which rereads the count.
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear the bits under the lock; a change arriving mid-pass sets new bits and
        // causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MemberInviteState viewModel = this.viewModel;
        LiveData<Integer> viewModelLevel = null;
        int level = 0;
        // The thresholds keep their false defaults only when the mask test below fails, and then
        // every later use, guarded by the same mask, is skipped as well.
        boolean levelAbove0 = false;
        boolean levelAbove1 = false;
        boolean levelAbove2 = false;
        boolean levelAbove3 = false;
        boolean levelAbove4 = false;
        int firstLevelTextColor = 0;
        int firstRankTextColor = 0;
        int secondLevelTextColor = 0;
        int thirdLevelTextColor = 0;
        int fourthLevelTextColor = 0;
        int fifthLevelTextColor = 0;
        int firstBadgeTextColor = 0;
        int secondBadgeTextColor = 0;
        Drawable firstDividerBackground = null;
        Drawable firstIndicatorBackground = null;
        Drawable secondDividerBackground = null;
        Drawable secondIndicatorBackground = null;
        Drawable thirdDividerBackground = null;
        Drawable thirdIndicatorBackground = null;
        Drawable fourthDividerBackground = null;
        Drawable fourthIndicatorBackground = null;
        Drawable fifthDividerBackground = null;
        Drawable fifthIndicatorBackground = null;


        // All count-dependent work runs only when one of the three stored bits is set.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.inviteCount
                    viewModelLevel = viewModel.getInviteCount();
                }
                // Points slot 0 at the current LiveData, or clears it when there is no view model,
                // so value changes return through onFieldChange.
                updateLiveDataRegistration(0, viewModelLevel);


                // read ViewDataBinding.safeUnbox(viewModel.inviteCount.getValue())
                level = ViewDataBinding.safeUnbox(viewModelLevel != null ? (Integer) viewModelLevel.getValue() : null);
                // A null LiveData or null value unboxes to 0, so all five thresholds are false.
                // For count 3, above 0, 1 and 2 are true and above 3 and 4 are false.
                levelAbove2 = level > 2;
                levelAbove1 = level > 1;
                levelAbove0 = level > 0;
                levelAbove4 = level > 4;
                levelAbove3 = level > 3;
            // Always true here, since the enclosing block tested the same mask; each branch
            // records its outcome as extra bits in the local copy.
            if ((dirtyFlags & 0x7L) != 0) {
                if (levelAbove2) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x4000000000L;
                } else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x2000000000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (levelAbove1) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x1000000000L;
                        dirtyFlags |= 0x40000000000L;
                } else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x800000000L;
                        dirtyFlags |= 0x20000000000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                // Its true branch sets 0x400000000, the above-0 bit that the weight block reads.
                if (levelAbove0) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x10000000000L;
                } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x8000000000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (levelAbove4) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x1000000L;
                } else {
                        // 0x20 marks a count of 4 or less and is the other bit the weight block
                        // tests.
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (levelAbove3) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x100000000L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x80000000L;
                }
            }


                // Each step pairs a divider, an indicator and a level text: the third uses the
                // above-2 threshold, the second above 1, the first divider and indicator above 0,
                // the fourth above 3 and the fifth above 4, each choosing between the same active
                // and inactive ids.
                thirdDividerBackground = AppCompatResources.getDrawable(thirdDivider.getContext(), levelAbove2 ? DrawableIds.activeDrawable : DrawableIds.inactiveDrawable);
                thirdLevelTextColor = ViewDataBinding.getColorFromResource(thirdLevelText, levelAbove2 ? ColorIds.activeColor : ColorIds.inactiveColor);
                // firstBadgeText is colored by the above-2 threshold.
                firstBadgeTextColor = levelAbove2?ViewDataBinding.getColorFromResource(firstBadgeText, ColorIds.activeColor):ViewDataBinding.getColorFromResource(firstBadgeText, ColorIds.inactiveColor);
                thirdIndicatorBackground = AppCompatResources.getDrawable(thirdIndicator.getContext(), levelAbove2 ? DrawableIds.activeDrawable : DrawableIds.inactiveDrawable);
                // Drawables come from AppCompatResources with each view's own context, fetched
                // again on every pass even when the threshold result is unchanged.
                secondDividerBackground = levelAbove1?AppCompatResources.getDrawable(secondDivider.getContext(), DrawableIds.activeDrawable):AppCompatResources.getDrawable(secondDivider.getContext(), DrawableIds.inactiveDrawable);
                secondLevelTextColor = ViewDataBinding.getColorFromResource(secondLevelText, levelAbove1 ? ColorIds.activeColor : ColorIds.inactiveColor);
                secondIndicatorBackground = levelAbove1?AppCompatResources.getDrawable(secondIndicator.getContext(), DrawableIds.activeDrawable):AppCompatResources.getDrawable(secondIndicator.getContext(), DrawableIds.inactiveDrawable);
                // secondBadgeText and firstRankText use the above-0 threshold.
                secondBadgeTextColor = ViewDataBinding.getColorFromResource(secondBadgeText, levelAbove0 ? ColorIds.activeColor : ColorIds.inactiveColor);
                firstDividerBackground = levelAbove0?AppCompatResources.getDrawable(firstDivider.getContext(), DrawableIds.activeDrawable):AppCompatResources.getDrawable(firstDivider.getContext(), DrawableIds.inactiveDrawable);
                firstRankTextColor = ViewDataBinding.getColorFromResource(firstRankText, levelAbove0 ? ColorIds.activeColor : ColorIds.inactiveColor);
                if (levelAbove0) {
                    firstIndicatorBackground = AppCompatResources.getDrawable(firstIndicator.getContext(), DrawableIds.activeDrawable);
                } else {
                    firstIndicatorBackground = AppCompatResources.getDrawable(firstIndicator.getContext(), DrawableIds.inactiveDrawable);
                }
                if (levelAbove4) {
                    fifthIndicatorBackground = AppCompatResources.getDrawable(fifthIndicator.getContext(), DrawableIds.activeDrawable);
                } else {
                    fifthIndicatorBackground = AppCompatResources.getDrawable(fifthIndicator.getContext(), DrawableIds.inactiveDrawable);
                }
                // firstLevelText is colored by the above-4 threshold, the same one as the fifth
                // step.
                firstLevelTextColor = levelAbove4?ViewDataBinding.getColorFromResource(firstLevelText, ColorIds.activeColor):ViewDataBinding.getColorFromResource(firstLevelText, ColorIds.inactiveColor);
                fifthLevelTextColor = levelAbove4?ViewDataBinding.getColorFromResource(fifthLevelText, ColorIds.activeColor):ViewDataBinding.getColorFromResource(fifthLevelText, ColorIds.inactiveColor);
                if (levelAbove4) {
                    fifthDividerBackground = AppCompatResources.getDrawable(fifthDivider.getContext(), DrawableIds.activeDrawable);
                } else {
                    fifthDividerBackground = AppCompatResources.getDrawable(fifthDivider.getContext(), DrawableIds.inactiveDrawable);
                }
                fourthDividerBackground = levelAbove3?AppCompatResources.getDrawable(fourthDivider.getContext(), DrawableIds.activeDrawable):AppCompatResources.getDrawable(fourthDivider.getContext(), DrawableIds.inactiveDrawable);
                if (levelAbove3) {
                    fourthIndicatorBackground = AppCompatResources.getDrawable(fourthIndicator.getContext(), DrawableIds.activeDrawable);
                } else {
                    fourthIndicatorBackground = AppCompatResources.getDrawable(fourthIndicator.getContext(), DrawableIds.inactiveDrawable);
                }
                fourthLevelTextColor = levelAbove3?ViewDataBinding.getColorFromResource(fourthLevelText, ColorIds.activeColor):ViewDataBinding.getColorFromResource(fourthLevelText, ColorIds.inactiveColor);
        }
        // weights of the filled and the empty part of the progress bar
        int filledWeight = 0;
        int emptyWeight = 0;
        // When the threshold block ran, one of these two bits is always set, because a count above
        // 4 is also above 0; so this block runs exactly when that block did.
        if ((dirtyFlags & 0x400000020L) != 0) {
                // Filled weight ends as twice the count minus one, and empty weight is 9 minus
                // twice the count while the count is at most 4. Count 3: filled 6 then 5, empty 9
                // - 6 = 3. Count 0: empty 9, filled forced to 0. Count 5: bit 0x20 absent, so
                // empty 0 and filled 9.
                filledWeight = level * 2;
                // Empty weight is taken from the doubled count before the decrement below; count 4
                // gives empty 1, then filled 7.
                emptyWeight = (dirtyFlags & 0x20L) != 0 ? 9 - filledWeight : 0;
                if ((dirtyFlags & 0x400000000L) != 0) {
                    filledWeight--;
                } else {
                    filledWeight = 0;
                }
        }
        int filledBarWeight = 0;
        int emptyBarWeight = 0;
        if ((dirtyFlags & 0x7L) != 0) {
                // Final weights: count 0 gives filled 0 and empty 9, count 2 gives 3 and 5, count
                // 6 gives 11 and 0.
                filledBarWeight = !levelAbove0 ? 0 : filledWeight;
                emptyBarWeight = levelAbove4 ? 0 : emptyWeight;
        }

        // All views are written together, and only when a stored bit was set, so a pass with
        // nothing pending leaves them as they are.
        if ((dirtyFlags & 0x7L) != 0) {
            this.firstLevelText.setTextColor(firstLevelTextColor);
            this.firstRankText.setTextColor(firstRankTextColor);
            ViewBindingAdapter.setBackground(this.firstDivider, firstDividerBackground);
            ViewBindingAdapter.setBackground(this.firstIndicator, firstIndicatorBackground);
            this.secondLevelText.setTextColor(secondLevelTextColor);
            ViewBindingAdapter.setBackground(this.secondDivider, secondDividerBackground);
            ViewBindingAdapter.setBackground(this.secondIndicator, secondIndicatorBackground);
            this.thirdLevelText.setTextColor(thirdLevelTextColor);
            ViewBindingAdapter.setBackground(this.thirdDivider, thirdDividerBackground);
            ViewBindingAdapter.setBackground(this.thirdIndicator, thirdIndicatorBackground);
            this.fourthLevelText.setTextColor(fourthLevelTextColor);
            ViewBindingAdapter.setBackground(this.fourthDivider, fourthDividerBackground);
            ViewBindingAdapter.setBackground(this.fourthIndicator, fourthIndicatorBackground);
            this.fifthLevelText.setTextColor(fifthLevelTextColor);
            ViewBindingAdapter.setBackground(this.fifthDivider, fifthDividerBackground);
            ViewBindingAdapter.setBackground(this.fifthIndicator, fifthIndicatorBackground);
            // Icon n is shown once the count exceeds n - 1, so count 2 shows the first two icons.
            ViewAdapters.setVisible(this.firstIcon, levelAbove0);
            ViewAdapters.setVisible(this.secondIcon, levelAbove1);
            ViewAdapters.setVisible(this.thirdIcon, levelAbove2);
            ViewAdapters.setVisible(this.fourthIcon, levelAbove3);
            ViewAdapters.setVisible(this.fifthIcon, levelAbove4);
            this.secondBadgeText.setTextColor(secondBadgeTextColor);
            this.firstBadgeText.setTextColor(firstBadgeTextColor);
            // The horizontal weights split the bar between its empty and filled parts, using the
            // counts traced above.
            ConstraintKtKt.setHorizontalWeight(this.emptyBar, emptyBarWeight);
            ConstraintKtKt.setHorizontalWeight(this.filledBar, filledBarWeight);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // True while any stored bit is set, including one set by a setter after the last pass.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        // Replaces the bits instead of adding to them, because 0x4 alone already makes the next
        // pass recompute everything.
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the invite-count LiveData registered in executeBindings; it is the only slot,
        // so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLevel((LiveData<Integer>) object, fieldId);
        }
        return false;
    }


}
