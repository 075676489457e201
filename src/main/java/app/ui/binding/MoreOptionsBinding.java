/*
 * Connects a more-options panel to its views. Each option row, its icon and its label or switch
 * are located by id into a 22-slot array, with the root LinearLayout at slot 0, and are passed to
 * the base class. A fragment, a fragment manager and a MoreOptionsMainViewModel can be supplied
 * through setVariable or the setters, which only store them. executeBindings only clears the dirty
 * flags, so no binding expression updates a view here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import free.tube.premium.dzapk.R;
import free.tube.premium.cydetro.tuber.ptoapp.player.more.MoreOptionsMainViewModel;

public class MoreOptionsBinding extends MoreOptionsMainBaseBinding {

    /**
     * No included sub-layouts. Both statics are assigned in the static block below.
     */
    @Nullable
    public static final IncludedLayouts INCLUDES;

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Bit 0x8 is the only value written besides zero. The initial -1 reports pending work until
     * invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    static {
        // Seven option groups, each mapped as a row layout, an icon and a text view in consecutive
        // slots: screen 1-3, caption 4-6, repeat 7-9, timer 10-12, sound 13-15, cast 16-18,
        // browser 19-21.
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.llScreen, 1);
        VIEWS_WITH_IDS.put(R.id.ivScreen, 2);
        VIEWS_WITH_IDS.put(R.id.resizeTextView, 3);
        VIEWS_WITH_IDS.put(R.id.llCaption, 4);
        VIEWS_WITH_IDS.put(R.id.ivCaption, 5);
        VIEWS_WITH_IDS.put(R.id.captionTextView, 6);
        VIEWS_WITH_IDS.put(R.id.llRepeat, 7);
        VIEWS_WITH_IDS.put(R.id.ivRepeat, 8);
        VIEWS_WITH_IDS.put(R.id.repeatTextView, 9);
        VIEWS_WITH_IDS.put(R.id.llTimer, 10);
        VIEWS_WITH_IDS.put(R.id.ivTimer, 11);
        VIEWS_WITH_IDS.put(R.id.timerTextView, 12);
        VIEWS_WITH_IDS.put(R.id.llSound, 13);
        VIEWS_WITH_IDS.put(R.id.ivSound, 14);
        VIEWS_WITH_IDS.put(R.id.switchMute, 15);
        VIEWS_WITH_IDS.put(R.id.llCast, 16);
        VIEWS_WITH_IDS.put(R.id.ivCast, 17);
        VIEWS_WITH_IDS.put(R.id.playWithKodi, 18);
        VIEWS_WITH_IDS.put(R.id.llBrowser, 19);
        VIEWS_WITH_IDS.put(R.id.ivBrowser, 20);
        VIEWS_WITH_IDS.put(R.id.openInBrowser, 21);
    }

    /**
     * 22 slots hold the root at 0 plus the 21 ids mapped above.
     */
    public MoreOptionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, INCLUDES, VIEWS_WITH_IDS));
    }

    public MoreOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the base constructor's parameter order, not in slot order. Any
        // change to that constructor or to the id map must keep each cast aligned with its slot.
        // For example, slot 6 is the caption text view and goes first, and slot 15 is the mute
        // switch, cast as a TextView.
        super(bindingComponent, root, 0, (TextView) bindings[6]
                , (ImageView) bindings[20], (ImageView) bindings[5]
                , (ImageView) bindings[17], (ImageView) bindings[8]
                , (ImageView) bindings[2], (ImageView) bindings[14]
                , (ImageView) bindings[11], (LinearLayout) bindings[19]
                , (LinearLayout) bindings[4], (LinearLayout) bindings[16], (LinearLayout) bindings[7]
                , (LinearLayout) bindings[1], (LinearLayout) bindings[13], (LinearLayout) bindings[10]
                , (TextView) bindings[21], (TextView) bindings[18]
                , (TextView) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[15], (TextView) bindings[12]
        );

        // The root is read from slot 0, which is not in the id map, and its tag is cleared.
        this.rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single bit so a rebind pass is scheduled; that pass only clears it.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts three variable ids and returns false for any other. None of the setters dirties the
     * binding or requests a rebind.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        if (36 == variableId) {
            setFragment((Fragment) object);
        } else if (108 == variableId) {
            setViewModel((MoreOptionsMainViewModel) object);
        } else if (34 == variableId) {
            setFragmentManager((androidx.fragment.app.FragmentManager) object);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Assigns the base-class field without notifying observers.
     */
    public void setFragmentManager(@Nullable androidx.fragment.app.FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
    }

    public void setFragment(@Nullable Fragment fragment) {
        this.mFragment = fragment;
    }

    public void setViewModel(@Nullable MoreOptionsMainViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    /**
     * Resetting the flags is all this pass does, which makes hasPendingBindings return false
     * afterwards.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
