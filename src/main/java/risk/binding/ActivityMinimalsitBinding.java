package risk.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvonex.module.risk_impl.minimalist.MinimalistViewModel;

import app.runtime.BindingIds;
import app.ui3.ViewKt;
import free.tube.premium.dzapk.R;

/**
 * The minimalist page (activity_minimalsit) on its MinimalistViewModel: Home, Menu and Settings in the toolbar, the search
 * field (its text both ways, shown while no browser page is open, the keyboard's search, focus) with its clear and close
 * buttons, the shortcut chips, and the holder its browser page is put in.
 */
public class ActivityMinimalsitBinding extends MinimalistBinding {
    @NonNull public final FrameLayout fragmentHolder;
    @NonNull public final TextView clear;
    @NonNull public final TextView close;

    /** A change not yet written to the views. */
    private boolean mDirty = true;

    public ActivityMinimalsitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4, root.findViewById(R.id.frame_layout), root.findViewById(R.id.leading_icon),
                root.findViewById(R.id.title_text), root.findViewById(R.id.trailing_icon), root.findViewById(R.id.action_icon),
                root.findViewById(R.id.chips_layout), root.findViewById(R.id.input_field), root.findViewById(R.id.divider_top),
                root.findViewById(R.id.divider_bottom));
        fragmentHolder = root.findViewById(R.id.fragment_holder);
        clear = root.findViewById(R.id.minimalist_clear);
        close = root.findViewById(R.id.minimalist_close);
        root.setTag(null);
        setRootTag(root);
        leadingIcon.setOnClickListener(v -> { if (mViewModel != null) mViewModel.onHomeClick(v); });
        trailingIcon.setOnClickListener(v -> { if (mViewModel != null) mViewModel.onMenuClick(v); });
        actionIcon.setOnClickListener(v -> { if (mViewModel != null) mViewModel.onSettingsClick(v); });
        clear.setOnClickListener(v -> { if (mViewModel != null) mViewModel.getSearchText().setValue(""); });
        close.setOnClickListener(v -> inputField.clearFocus());
        root.findViewById(R.id.minimalist_youtube).setOnClickListener(v -> { if (mViewModel != null) mViewModel.onYoutubeClick(v); });
        root.findViewById(R.id.minimalist_google).setOnClickListener(v -> { if (mViewModel != null) mViewModel.onGoogleClick(v); });
        root.findViewById(R.id.minimalist_facebook).setOnClickListener(v -> { if (mViewModel != null) mViewModel.onFacebookClick(v); });
        root.findViewById(R.id.minimalist_instagram).setOnClickListener(v -> { if (mViewModel != null) mViewModel.onInstagramClick(v); });
        root.findViewById(R.id.minimalist_twitter).setOnClickListener(v -> { if (mViewModel != null) mViewModel.onTwitterClick(v); });
        root.findViewById(R.id.minimalist_privacy).setOnClickListener(v -> { if (mViewModel != null) mViewModel.onPrivacyClick(v); });
        inputField.setOnFocusChangeListener((v, hasFocus) -> { if (mViewModel != null) mViewModel.onFocusChanged(v, hasFocus); });
        inputField.setOnEditorActionListener((v, actionId, event) ->
                mViewModel != null && mViewModel.getEditorActionListener().onEditorAction(v, actionId, event));
        TextViewBindingAdapter.setTextWatcher(inputField, null, null, null, () -> {
            if (mViewModel != null) mViewModel.getSearchText().setValue(TextViewBindingAdapter.getTextString(inputField));
        });
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingIds.viewModel != variableId) return false;
        mViewModel = (MinimalistViewModel) variable;
        mDirty = true;
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        MinimalistViewModel vm = mViewModel;
        if (vm == null) return;
        updateLiveDataRegistration(0, vm.getSearchText());
        updateLiveDataRegistration(1, vm.getSearchVisible());
        updateLiveDataRegistration(2, vm.getClearVisible());
        updateLiveDataRegistration(3, vm.getCloseVisible());
        TextViewBindingAdapter.setText(inputField, vm.getSearchText().getValue());
        ViewKt.setVisible(frameLayout, safeUnbox(vm.getSearchVisible().getValue()));
        ViewKt.setVisible(clear, safeUnbox(vm.getClearVisible().getValue()));
        ViewKt.setVisible(close, safeUnbox(vm.getCloseVisible().getValue()));
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        mDirty = true;
        return true;
    }
}
