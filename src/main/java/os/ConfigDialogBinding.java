/*
 * Binds a ConfigDialogViewModel to the dialog views. Three LiveData sources (content, progress and
 * progress text) are observed under local field ids 0 to 2, and each change sets a bit in
 * dirtyFlags. executeBindings later reads and clears those bits and refreshes only the views whose
 * mask matches. setViewModel and invalidateAll also set bits and request a rebind. Clicks on the
 * close button and the primary text come back through onClick with ids 2 and 1 and go to the view
 * model.
 */
package os;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ixvonex.module.config_dialog_impl.config.Content;
import com.ixvonex.module.config_dialog_impl.config_dialog.ConfigDialogViewModel;

import app.ui3.ConstraintBinder;
import app.ui3.ImageViewKt;
import app.ui3.ViewKt;

import dialog.tracking.BR;
import dialog.tracking.DrawableIds;

import androidx.lifecycle.MutableLiveData;

import callback.BindingClickListener;

public class ConfigDialogBinding extends ConfigDialogBaseBinding implements BindingClickListener.ClickListener {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View.OnClickListener closeListener;

    @NonNull
    public final View.OnClickListener actionListener;

    // Bits: 1 content, 2 progress, 4 subtitle, 8 view model, 16 initial bind.
    public long dirtyFlags;

    /**
     * mapBindings collects ten views; index 0 is the root layout and indexes 1 to 9 go to the base
     * class in the order shown below.
     */
    public ConfigDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ConfigDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are reserved, matching the LiveData registrations with ids 0, 1 and 2
        // in executeBindings.
        super(bindingComponent, root, 3, (ImageView) bindings[9],
                (ImageView) bindings[8], (ConstraintLayout) bindings[4], (ProgressBar) bindings[6],
                (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[3],
                (TextView) bindings[2], (View) bindings[1]);
        // invalidateAll at the end of the constructor overwrites this, leaving only the
        // initial-bind bit 16.
        dirtyFlags = -1L;
        this.closeButton.setTag(null);
        this.icon.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        this.detailText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);

        // The number is the source id passed back to onClick: 2 routes to close and 1 to
        // onActionClick.
        closeListener = new BindingClickListener(this, 2);
        actionListener = new BindingClickListener(this, 1);

        // The first pass therefore reads everything from the view model and attaches both click
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean set = true;

        // Any id other than viewModel returns false, telling the caller the variable was not
        // applied.
        if (BR.viewModel == variableId) {
            setViewModel((ConfigDialogViewModel) variable);
        } else {
            set = false;
        }

        return set;
    }

    /**
     * Sets bit 1 and returns true only for BR._all; any other field id changes nothing and returns
     * false.
     */
    public final boolean onContentChanged(MutableLiveData<Content> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 1L;
                return true;
            }
        }

        return false;
    }

    /**
     * Same pattern with bit 2 for the progress value.
     */
    public final boolean onProgressChanged(MutableLiveData<Integer> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 2L;
                return true;
            }
        }

        return false;
    }

    /**
     * Same pattern with bit 4 for the progress text.
     */
    public final boolean onSubtitleChanged(MutableLiveData<String> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 4L;
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object observable, int fieldId) {
        // These ids must stay in step with the updateLiveDataRegistration calls for content,
        // progress and progress text; unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onContentChanged((MutableLiveData<Content>) observable, fieldId);
            case 1:
                return onProgressChanged((MutableLiveData<Integer>) observable, fieldId);
            case 2:
                return onSubtitleChanged((MutableLiveData<String>) observable, fieldId);
        }

        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under one lock keeps bits set by another thread during this pass
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ConfigDialogViewModel viewModel = this.mViewModel;
        String contentButton;
        boolean buttonNotNull;
        int progress;
        int dialogId;
        Drawable placeholderDrawable;
        Drawable errorDrawable;
        boolean titleNotNull;
        String contentTitle;
        String subtitle;
        String contentIcon;
        boolean contentIsCanClose;
        boolean progressHidden;
        String contentText;
        boolean progressVisible;
        // Each mask joins one source bit with the view-model bit 8 and the initial-bind bit 16:
        // 0x19 content, 0x1a progress, 0x1c progress text, 0x18 dialog id. A progress change alone
        // sets 2 and matches only 0x1a, while setViewModel sets 8 and matches all four.
        if ((0x1fL & dirtyFlags) != 0L) {
            long contentDirty = dirtyFlags & 0x19L;
            if (contentDirty != 0L) {
                LiveData<Content> contentData;
                if (viewModel != null) {
                    contentData = viewModel.getContent();
                } else {
                    contentData = null;
                }
                // Re-registering on each content pass points the observer at the current model's
                // LiveData, or drops it when none exists.
                updateLiveDataRegistration(0, contentData);
                Content content;
                if (contentData != null) {
                    content = contentData.getValue();
                } else {
                    content = null;
                }
                boolean contentIsPreIcon;
                boolean contentIsErrorIcon;
                // With no content value every text is null and every flag false, which hides the
                // close button, the detail text and the container.
                if (content != null) {
                    contentButton = content.getButton();
                    contentIcon = content.getIcon();
                    contentIsPreIcon = content.isPreIcon();
                    contentIsCanClose = content.isCanClose();
                    contentIsErrorIcon = content.isErrorIcon();
                    contentText = content.getText();
                    contentTitle = content.getTitle();
                } else {
                    contentTitle = null;
                    contentButton = null;
                    contentIcon = null;
                    contentIsPreIcon = false;
                    contentIsCanClose = false;
                    contentIsErrorIcon = false;
                    contentText = null;
                }
                // These higher bits live only in the local copy of the flags; later steps read
                // just 0x100 (button not null) and 0x1000 (title not null).
                if (contentDirty != 0L) {
                    dirtyFlags |= contentIsPreIcon ? 1024L : 512L;
                }
                if ((dirtyFlags & 0x19L) != 0L) {
                    dirtyFlags |= contentIsErrorIcon ? 64L : 32L;
                }
                buttonNotNull = contentButton != null;
                // isPreIcon picks DrawableIds.on or off for the placeholder and isErrorIcon does
                // the same for the error image.
                placeholderDrawable = AppCompatResources.getDrawable(this.icon.getContext(),
                        contentIsPreIcon ? DrawableIds.on : DrawableIds.off);
                if (contentIsErrorIcon) {
                    errorDrawable = AppCompatResources.getDrawable(this.icon.getContext(), DrawableIds.on);
                } else {
                    errorDrawable = AppCompatResources.getDrawable(this.icon.getContext(), DrawableIds.off);
                }
                titleNotNull = contentTitle != null;
                if ((dirtyFlags & 0x19L) != 0L) {
                    if (buttonNotNull) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x19L) != 0L) {
                    if (titleNotNull) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                buttonNotNull = false;
                placeholderDrawable = null;
                errorDrawable = null;
                titleNotNull = false;
                contentTitle = null;
                contentButton = null;
                contentIcon = null;
                contentIsCanClose = false;
                contentText = null;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                LiveData<Integer> progressData;
                if (viewModel != null) {
                    progressData = viewModel.getProgress();
                } else {
                    progressData = null;
                }
                updateLiveDataRegistration(1, progressData);
                // safeUnbox turns a null value into 0, so missing progress counts as visible
                // progress at 0; only a negative value such as -1 hides the bar.
                progress = safeUnbox(progressData != null ? progressData.getValue() : null);
                progressHidden = progress < 0;
                progressVisible = progress >= 0;
            } else {
                progress = 0;
                progressHidden = false;
                progressVisible = false;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                LiveData<String> subtitleData;
                if (viewModel != null) {
                    subtitleData = viewModel.getProgressText();
                } else {
                    subtitleData = null;
                }
                updateLiveDataRegistration(2, subtitleData);
                if (subtitleData != null) {
                    subtitle = subtitleData.getValue();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            // The dialog id is not observed, so it refreshes only on a model change or the initial
            // bind.
            if ((dirtyFlags & 0x18L) != 0L && viewModel != null) {
                dialogId = viewModel.getDialogId();
            } else {
                dialogId = 0;
            }
        } else {
            dialogId = 0;
            buttonNotNull = false;
            titleNotNull = false;
            subtitle = null;
            contentTitle = null;
            contentText = null;
            contentButton = null;
            progress = 0;
            contentIsCanClose = false;
            progressHidden = false;
            progressVisible = false;
            contentIcon = null;
            placeholderDrawable = null;
            errorDrawable = null;
        }
        // A title needs to be non-null and longer than 0 to show; an empty title hides detailText
        // while its text is still set to the empty string.
        boolean titleNotEmpty = (dirtyFlags & 0x1000L) != 0L
                && (contentTitle != null ? contentTitle.length() : 0) > 0;
        // The same test on the button text decides whether the container is visible.
        boolean buttonNotEmpty = (dirtyFlags & 0x100L) != 0L
                && (contentButton != null ? contentButton.length() : 0) > 0;
        long contentChanged = dirtyFlags & 0x19L;
        boolean detailVisible;
        boolean containerVisible;
        if (contentChanged != 0L) {
            detailVisible = !titleNotNull ? false : titleNotEmpty;
            containerVisible = !buttonNotNull ? false : buttonNotEmpty;
        } else {
            containerVisible = false;
            detailVisible = false;
        }
        if (contentChanged != 0L) {
            ViewKt.setVisible(this.closeButton, contentIsCanClose);
            ImageViewKt.loadImage(this.icon, contentIcon, placeholderDrawable, errorDrawable, 0, 0, false);
            ViewKt.setVisible(this.container, containerVisible);
            TextViewBindingAdapter.setText(this.primaryText, contentButton);
            TextViewBindingAdapter.setText(this.tertiaryText, contentText);
            ViewKt.setVisible(this.detailText, detailVisible);
            TextViewBindingAdapter.setText(this.detailText, contentTitle);
        }
        // Listeners are attached only when bit 16 is set, on the first pass after the constructor
        // or after invalidateAll.
        if ((dirtyFlags & 16L) != 0L) {
            this.closeButton.setOnClickListener(closeListener);
            this.primaryText.setOnClickListener(actionListener);
        }
        // Progress and action are exclusive: 0 or more shows the bar and secondaryText and hides
        // primaryText, and a negative value does the opposite.
        if ((dirtyFlags & 0x1aL) != 0L) {
            ViewKt.setVisible(this.progressBar, progressVisible);
            this.progressBar.setProgress(progress);
            ViewKt.setVisible(this.primaryText, progressHidden);
            ViewKt.setVisible(this.secondaryText, progressVisible);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            TextViewBindingAdapter.setText(this.secondaryText, subtitle);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            // The dialog id and a single 4.0F value are the only non-zero, non-null arguments.
            ConstraintBinder.applyConstraints(this.divider, 0, dialogId, 0, 0.0F, 0.0F, 0.0F, 4.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null,
                    null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0,
                    null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null,
                    null, null, null, null);
        }
    }

    /**
     * The model is stored before bit 8 is set, so the requested rebind reads it and re-registers
     * all three LiveData sources.
     */
    public void setViewModel(@Nullable ConfigDialogViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View sourceView) {
        switch (sourceId) {
            case 2: {
                ConfigDialogViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.close();
                }
                break;
            }
            case 1: {
                ConfigDialogViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onActionClick(sourceView);
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }
}
