package app.playlist.binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixvonex.module.playlist_impl.page.playlist_create.PlaylistCreateViewModel;

import free.tube.premium.dzapk.R;
import playlist.BR;

/**
 * Binding of fragment_playlist_create: the title and hint come from the view model, the typed name
 * goes into its titleInput, cancel and create call its click handlers.
 */
public class FragmentPlaylistCreateBinding extends PlaylistCreateBinding {

    public FragmentPlaylistCreateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.playlist_create_name), root.findViewById(R.id.playlist_create_cancel),
                root.findViewById(R.id.playlist_create_ok), root.findViewById(R.id.playlist_create_title));
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mViewModel != null) mViewModel.getTitleInput().set(s.toString());
            }
        });
        cancelText.setOnClickListener(v -> {
            if (mViewModel != null) mViewModel.onCancelClick(v);
        });
        createText.setOnClickListener(v -> {
            if (mViewModel != null) mViewModel.onCreateClick(v);
        });
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
        if (mViewModel == null) return;
        titleText.setText(mViewModel.getTitleResId());
        nameInput.setHint(mViewModel.getHintResId());
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != BR.viewModel) return false;
        mViewModel = (PlaylistCreateViewModel) value;
        executeBindings();
        return true;
    }
}
