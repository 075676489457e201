package reviewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.review_impl.ui.ReviewViewModel;

import free.tube.premium.dzapk.R;
import prompt.ReviewPromptIds;

/**
 * Binding of the rating prompt (dialog_review) on its ReviewViewModel ("vm"): the stars write the
 * rating, the footer shows the scene's text and icon, submit is enabled once a star is picked,
 * close dismisses with the rating so far.
 */
public class DialogReviewBinding extends ViewDataBinding {
    @NonNull public final RatingBar ratingBar;
    @NonNull public final TextView sceneText;
    @NonNull public final ImageView footerIcon;
    @NonNull public final Button submit;
    @NonNull public final ImageView close;
    @Nullable private ReviewViewModel mVm;

    /** A change not yet written to the views. */
    private boolean mDirty = true;

    public DialogReviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        ratingBar = root.findViewById(R.id.review_rating);
        sceneText = root.findViewById(R.id.review_scene_text);
        footerIcon = root.findViewById(R.id.review_footer_icon);
        submit = root.findViewById(R.id.review_submit);
        close = root.findViewById(R.id.review_close);
        root.setTag(null);
        setRootTag(root);
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (fromUser && mVm != null) mVm.getRating().setValue(rating);
        });
        submit.setOnClickListener(v -> { if (mVm != null) mVm.submitRating(); });
        close.setOnClickListener(v -> { if (mVm != null) mVm.dismissRating(); });
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (ReviewPromptIds.InBinding != variableId) return false;
        mVm = (ReviewViewModel) variable;
        mDirty = true;
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        ReviewViewModel vm = mVm;
        if (vm == null) return;
        updateLiveDataRegistration(0, vm.getRating());
        updateLiveDataRegistration(1, vm.getSceneText());
        updateLiveDataRegistration(2, vm.getStarSelected());
        Float rating = vm.getRating().getValue();
        if (rating != null && ratingBar.getRating() != rating) ratingBar.setRating(rating);
        sceneText.setText(vm.getSceneText().getValue());
        footerIcon.setImageResource(vm.getFooterIcon().get());
        submit.setEnabled(safeUnbox(vm.getStarSelected().getValue()));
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
