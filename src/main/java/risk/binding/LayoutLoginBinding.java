package risk.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.risk_impl.enviroment.MinimalistSettingViewModel;

import app.runtime.BindingIds;
import free.tube.premium.dzapk.R;

/**
 * The account header of the minimalist setting page (layout_login): the page's title (the string
 * the page hands over as selectedMode), the account's avatar (the guest picture until it loads),
 * the login hint while signed out, else the account's name and mail; a tap opens the account page.
 */
public class LayoutLoginBinding extends ViewDataBinding {
    @NonNull public final TextView title;
    @NonNull public final ImageView avatar;
    @NonNull public final TextView loginHint;
    @NonNull public final TextView name;
    @NonNull public final TextView mail;
    @Nullable private MinimalistSettingViewModel mViewModel;
    private int mSelectedMode;
    private int mLevel;

    /** A change not yet written to the views. */
    private boolean mDirty = true;

    public LayoutLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        title = root.findViewById(R.id.login_title);
        avatar = root.findViewById(R.id.login_avatar);
        loginHint = root.findViewById(R.id.login_hint);
        name = root.findViewById(R.id.login_name);
        mail = root.findViewById(R.id.login_mail);
        root.setTag(null);
        setRootTag(root);
        root.setOnClickListener(v -> { if (mViewModel != null) mViewModel.openAccount(v); });
    }

    public void setViewModel(@Nullable MinimalistSettingViewModel viewModel) {
        mViewModel = viewModel;
        mDirty = true;
        requestRebind();
    }

    public void setSelectedMode(int selectedMode) {
        mSelectedMode = selectedMode;
        mDirty = true;
        requestRebind();
    }

    public void setLevel(int level) {
        mLevel = level;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingIds.viewModel == variableId) {
            setViewModel((MinimalistSettingViewModel) variable);
        } else if (BindingIds.selectedMode == variableId) {
            setSelectedMode((int) variable);
        } else if (BindingIds.level == variableId) {
            setLevel((int) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        if (mSelectedMode != 0) title.setText(mSelectedMode);
        MinimalistSettingViewModel vm = mViewModel;
        if (vm == null) return;
        updateLiveDataRegistration(0, vm.getLoginHintVisibility());
        updateLiveDataRegistration(1, vm.getName());
        updateLiveDataRegistration(2, vm.getMail());
        updateLiveDataRegistration(3, vm.getAvatar());
        delegate.ImageBinder.loadRoundedInt(avatar, vm.getAvatar().getValue(), 0, true,
                AppCompatResources.getDrawable(avatar.getContext(), account.res.GuestDrawables.avatar),
                AppCompatResources.getDrawable(avatar.getContext(), account.res.GuestDrawables.avatar));
        boolean hint = Integer.valueOf(1).equals(vm.getLoginHintVisibility().getValue());
        loginHint.setVisibility(hint ? View.VISIBLE : View.GONE);
        name.setVisibility(hint ? View.GONE : View.VISIBLE);
        mail.setVisibility(hint ? View.GONE : View.VISIBLE);
        name.setText(vm.getName().getValue());
        mail.setText(vm.getMail().getValue());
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
