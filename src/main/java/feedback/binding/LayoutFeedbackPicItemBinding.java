package feedback.binding;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixvonex.module.feedback_impl.page.dialog.FeedbackSubmitViewModel;

import app.feedback5.FeedbackPicEntity;
import app.ui.click.ClickDispatcher;
import feedback.BR;

/**
 * Binds one picture slot: a click on the picture selects a picture for this position, a click on
 * the delete mark clears it; the delete mark shows only once the slot holds an uploaded picture,
 * and an empty slot shows the add-picture placeholder.
 */
public class LayoutFeedbackPicItemBinding extends FeedbackPicItemBinding implements ClickDispatcher.ClickCallback {
    public long mDirtyFlags = -1L;

    public LayoutFeedbackPicItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    public LayoutFeedbackPicItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        ivPic.setTag(null);
        ivDelete.setTag(null);
        setRootTag(root);
        ivPic.setOnClickListener(new ClickDispatcher(this, 1));
        ivDelete.setOnClickListener(new ClickDispatcher(this, 2));
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((FeedbackSubmitViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPosition(Integer position) {
        this.position = position;
    }

    @Override
    public void setPicEntity(FeedbackPicEntity picEntity) {
        this.picEntity = picEntity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setViewModel(FeedbackSubmitViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            String uri = picEntity == null ? null : picEntity.getUri();
            boolean filled = picEntity != null && !TextUtils.isEmpty(picEntity.getFileName());
            if (TextUtils.isEmpty(uri)) ivPic.setImageResource(free.tube.premium.dzapk.R.drawable.ic_feedback_add_pic);
            else ivPic.setImageURI(Uri.parse(uri));
            ivDelete.setVisibility(filled ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void onViewClicked(int callbackId, View view) {
        if (viewModel == null || position == null) {
            return;
        }
        if (callbackId == 1) {
            viewModel.selectPic(view, position);
        } else {
            viewModel.clearPic(view, position);
        }
    }
}
