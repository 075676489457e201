package feedback.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.feedback_impl.page.dialog.FeedbackSubmitViewModel;

import app.feedback5.FeedbackPicEntity;

/** One picture slot of the feedback dialog (layout_feedback_pic_item): the picture and its delete mark. */
public abstract class FeedbackPicItemBinding extends ViewDataBinding {
    public final ImageView ivPic;
    public final ImageView ivDelete;
    public Integer position;
    public FeedbackPicEntity picEntity;
    public FeedbackSubmitViewModel viewModel;

    public FeedbackPicItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPic, ImageView ivDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPic = ivPic;
        this.ivDelete = ivDelete;
    }

    public abstract void setPosition(Integer position);

    public abstract void setPicEntity(FeedbackPicEntity picEntity);

    public abstract void setViewModel(FeedbackSubmitViewModel viewModel);
}
