/*
 * Drives the enter page layout from five plain values (visible, title, clickListener, checked,
 * enabled) and an included club-title binding. Each setter sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings takes those bits and records extra branch bits for the
 * checked and enabled conditions. It then computes the icon drawables, text color and visibilities
 * and applies only the groups whose inputs changed. The container's click goes through a fixed
 * IndexClickListener to onItemClick, which forwards to whatever clickListener is current. The
 * included binding is invalidated, given the lifecycle owner and rebound alongside this one.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.ui3.ConstraintBinder;
import app.ui3.ViewKt;

import fission.BindingVariables;
import res.Colors;
import res.Drawables;
import res.Ids;
import res.Layouts;
import res.Strings;

public class EnterPageBindingImpl extends EnterPageBinding implements app.indexclick.IndexClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // One included layout, layout_vip_club_title, placed in binding slot 8 inside the root
        // view at slot 0; the 10 is the total number of slots.
        String[] includedLayoutNames = {"layout_vip_club_title"};
        int[] includedLayoutIds = {8};
        int[] includedLayouts = {Layouts.layout_vip_club_title};
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, includedLayoutNames, includedLayoutIds, includedLayouts);
        sViewsWithIds = new SparseIntArray();
        // Only the title view is found by id, in slot 9; the other slots come from binding tags.
        sViewsWithIds.put(Ids.title, 9);
    }

    public final LinearLayout rootLayout;
    public final ConstraintLayout clubContainer;
    public final BannerIconBinding layoutVipClubTitle;
    public final ProgressBar progress;
    public final ImageView check;
    public final View.OnClickListener clickCallback;
    /**
     * Input bits: 0x1 visible, 0x2 title, 0x4 clickListener, 0x8 checked, 0x10 enabled, 0x20 full
     * rebind. Bits from 0x40 up are set only on the local copy during executeBindings, to record
     * which branch of a condition was taken.
     */
    public long mDirtyFlags = -1;

    public EnterPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public EnterPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields: none of the inputs are LiveData or observables, so
        // onFieldChange never has anything to handle.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[2], (LinearLayout) bindings[6],
                (AppCompatEditText) bindings[3], (TextView) bindings[9]);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.container.setTag(null);
        this.layoutVipClubTitle = (BannerIconBinding) bindings[8];
        // Registers the included binding as a child, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.layoutVipClubTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clubContainer = (ConstraintLayout) bindings[1];
        this.clubContainer.setTag(null);
        this.progress = (ProgressBar) bindings[5];
        this.progress.setTag(null);
        this.check = (ImageView) bindings[7];
        this.check.setTag(null);
        this.input.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new app.indexclick.IndexClickListener(this, 1);
        // invalidate flag for all the variable updates
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so the page is not reported settled
        // while the club title still has changes.
        if (layoutVipClubTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone passes every group mask in executeBindings (0x2a, 0x31, 0x30, 0x20, 0x21,
            // 0x22), so every view is refreshed.
            mDirtyFlags = (long) 0x20L;
        }
        layoutVipClubTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that observers in the included binding follow the same lifecycle.
        layoutVipClubTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingVariables.visible == variableId) {
            // Unboxing cast: a null for visible, checked or enabled throws NullPointerException.
            // An unknown id returns false and changes nothing.
            setVisible((boolean) variable);
        } else if (BindingVariables.title == variableId) {
            setTitle((java.lang.String) variable);
        } else if (BindingVariables.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (BindingVariables.checked == variableId) {
            setChecked((boolean) variable);
        } else if (BindingVariables.enabled == variableId) {
            setEnabled((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this returns false for every call.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.visible);
        super.requestRebind();
    }

    @Override
    public void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.title);
        super.requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // No group in executeBindings tests bit 0x4; the new listener takes effect through
            // onItemClick, which reads the field at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.clickListener);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean Checked) {
        this.checked = Checked;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.checked);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.enabled);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean visible = this.visible;
        java.lang.String title = this.title;
        boolean checked = this.checked;
        boolean enabled = this.enabled;
        // On a title, checked or full-rebind change, records the checked branch: 0x200 and 0x800
        // when checked, 0x100 and 0x400 when not. As a result, the title-length test below runs
        // only in the unchecked case.
        long checkedDirty = dirtyFlags & 0x2aL;
        if (checkedDirty != 0 && checkedDirty != 0) {
            if (checked) {
                dirtyFlags = dirtyFlags | 0x200L | 0x800L;
            } else {
                dirtyFlags = dirtyFlags | 0x100L | 0x400L;
            }
        }
        boolean disabled;
        Drawable rightIconDrawable;
        int inputTextColor;
        // Runs on a visible, enabled or full-rebind change. Bit 0x8000 marks the disabled branch
        // and gates notVisible below.
        if ((dirtyFlags & 0x31L) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                if (enabled) {
                    dirtyFlags = dirtyFlags | 0x20000L | 0x80000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10000L | 0x40000L;
                }
            }
            disabled = !enabled;
            if ((dirtyFlags & 0x31L) != 0) {
                if (disabled) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                // Only on an enabled or full-rebind change: enabled picks the yes drawable and the
                // enabled text color, otherwise the no drawable and the disabled color. Both are
                // applied together under the same 0x30 mask further down.
                rightIconDrawable = enabled
                        ? AppCompatResources.getDrawable(rightIcon.getContext(), Drawables.ic_input_right_club_yes)
                        : AppCompatResources.getDrawable(rightIcon.getContext(), Drawables.ic_input_right_club_no);
                inputTextColor = getColorFromResource(input, enabled ? Colors.text_enabled : Colors.text_disabled);
            } else {
                rightIconDrawable = null;
                inputTextColor = 0;
            }
        } else {
            rightIconDrawable = null;
            inputTextColor = 0;
            disabled = false;
        }
        // Example: enabled false and visible false give disabled true, bit 0x8000 set and
        // notVisible true; when enabled, notVisible stays false.
        boolean notVisible = (dirtyFlags & 0x8000L) != 0 ? !visible : false;
        int leftIconState;
        Drawable leftIconDrawable;
        // Reached only in the unchecked branch. A null title counts as length 0; "Hello" gives
        // state 1 and ic_input_left_home, "abc" gives state 0 and ic_input_left_source.
        if ((dirtyFlags & 0x500L) != 0) {
            // 1 when the title is longer than three characters
            if ((title != null ? title.length() : 0) > 3) {
                leftIconState = 1;
            } else {
                leftIconState = 0;
            }
            if ((dirtyFlags & 0x100L) != 0) {
                dirtyFlags |= leftIconState != 0 ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x400L) != 0) {
                dirtyFlags |= leftIconState != 0 ? 0x2000L : 0x1000L;
            }
            leftIconDrawable = (dirtyFlags & 0x100L) != 0
                    ? AppCompatResources.getDrawable(leftIcon.getContext(), leftIconState != 0 ? Drawables.ic_input_left_home : Drawables.ic_input_left_source)
                    : null;
            // The state survives only when the 0x400 branch bit is set; otherwise it resets to 0.
            if ((dirtyFlags & 0x400L) == 0) {
                leftIconState = 0;
            }
        } else {
            leftIconState = 0;
            leftIconDrawable = null;
        }
        long leftIconDirty = dirtyFlags & 0x2aL;
        // When checked, the done drawable and state -1 replace the title-based result; unchecked
        // keeps what the title branch computed. Example: checked true with title "Hello" yields
        // ic_input_right_done and state -1.
        if (leftIconDirty != 0) {
            if (checked) {
                leftIconDrawable = AppCompatResources.getDrawable(leftIcon.getContext(), Drawables.ic_input_right_done);
            }
            if (checked) {
                leftIconState = -1;
            }
        } else {
            leftIconState = 0;
            leftIconDrawable = null;
        }
        long leftIconVisibilityDirty = dirtyFlags & 0x31L;
        // The left icon is shown only when the binding is disabled and visible is false; in every
        // other case it is hidden.
        boolean leftIconVisible = leftIconVisibilityDirty != 0 ? disabled ? notVisible : false : false;
        if (leftIconVisibilityDirty != 0) {
            ViewKt.setVisible(this.leftIcon, leftIconVisible);
        }
        if (leftIconDirty != 0) {
            ViewBindingAdapter.setBackground(this.leftIcon, leftIconDrawable);
            // The state (1, 0 or -1) goes to ViewKt.setTags as its first argument.
            ViewKt.setTags(this.leftIcon, leftIconState, null, null);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.rightIcon, rightIconDrawable);
            // The check image follows enabled directly, not checked.
            ViewKt.setVisible(this.check, enabled);
            this.input.setTextColor(inputTextColor);
        }
        // Runs only on a full rebind: it sets the fixed container listener, the club title text
        // from the goto_club string and the club container's constraints.
        if ((dirtyFlags & 0x20L) != 0) {
            this.container.setOnClickListener(clickCallback);
            this.layoutVipClubTitle.setText(getRoot().getResources().getString(Strings.goto_club));
            ConstraintBinder.applyConstraints(clubContainer, 0, -14737633, 0, 0.0F, 0.0F, 0.0F, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null,
                    null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0,
                    null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0,
                    0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null,
                    null, null, null, null);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The progress bar follows visible, while the left icon shows the opposite when
            // disabled.
            ViewKt.setVisible(this.progress, visible);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.input, title);
        }
        // Runs on every pass, so the included club title flushes its own pending changes, such as
        // the text set above, in the same pass.
        ViewDataBinding.executeBindingsOn(layoutVipClubTitle);
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int __id, View view) {
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;


        // Reads the current clickListener at click time; with none set, the click is dropped. The
        // index argument is not consulted, since there is a single path.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {



            clickListener.onClick(view);
        }
    }
}
