/*
 * Abstract data-binding base for a video list item that holds seven views: a thumbnail, duration,
 * title, uploader, extra details, an AnimatedProgressBar and the RelativeLayout root. A subclass
 * constructor finds the views and passes them in once. The fields are final, and the class has no
 * variable fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import free.tube.premium.mariodev.tuber.ptoapp.views.AnimatedProgressBar;

public abstract class VideoItemBaseBinding extends ViewDataBinding {
    public final TextView additionalDetailsView;
    public final TextView durationView;
    public final AnimatedProgressBar progressView;
    public final RelativeLayout rootLayout;
    public final ImageView thumbnailView;
    public final TextView uploaderView;
    public final TextView videoTitleView;

    /**
     * rootLayout comes in as a parameter like the other views, so a subclass passes its root slot
     * here instead of keeping a root field of its own.
     */
    public VideoItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView additionalDetailsView2, TextView durationView2, AnimatedProgressBar progressView2, RelativeLayout rootLayout2, ImageView thumbnailView2, TextView uploaderView2, TextView videoTitleView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.additionalDetailsView = additionalDetailsView2;
        this.durationView = durationView2;
        this.progressView = progressView2;
        this.rootLayout = rootLayout2;
        this.thumbnailView = thumbnailView2;
        this.uploaderView = uploaderView2;
        this.videoTitleView = videoTitleView2;
    }
}
