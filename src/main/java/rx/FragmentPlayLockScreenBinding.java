package rx;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.image.ImageLoadHelper;
import com.ixvonex.module.play_background_impl.lock_screen.LockScreenDialogViewModel;
import com.ixvonex.module.play_background_impl.lock_screen.view.LockScreenFramelayout;
import free.tube.premium.dzapk.R;

/**
 * Binding of fragment_play_lock_screen (the background-play lock screen): the clock and date, the
 * playing video's cover, title and channel, previous / play-pause / next (enabled and icon from the
 * view model, clicks to it) and the slide-to-unlock area, whose touches and unlock go to the view
 * model. Variable 108 (vm) is the only one.
 */
public class FragmentPlayLockScreenBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lockLayout, 9);
    }

    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvChannel;
    @NonNull
    public final ImageView ivPre;
    @NonNull
    public final ImageView ivPlayPause;
    @NonNull
    public final ImageView ivNext;
    @NonNull
    public final LockScreenFramelayout lockLayout;
    @Nullable
    public LockScreenDialogViewModel mVm;
    private long mDirtyFlags = -1L;

    public FragmentPlayLockScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentPlayLockScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9);
        this.rootLayout = (FrameLayout) bindings[0];
        this.tvTime = (TextView) bindings[1];
        this.tvDate = (TextView) bindings[2];
        this.ivCover = (ImageView) bindings[3];
        this.tvTitle = (TextView) bindings[4];
        this.tvChannel = (TextView) bindings[5];
        this.ivPre = (ImageView) bindings[6];
        this.ivPlayPause = (ImageView) bindings[7];
        this.ivNext = (ImageView) bindings[8];
        this.lockLayout = (LockScreenFramelayout) bindings[9];
        rootLayout.setTag(null);
        tvTime.setTag(null);
        tvDate.setTag(null);
        ivCover.setTag(null);
        tvTitle.setTag(null);
        tvChannel.setTag(null);
        ivPre.setTag(null);
        ivPlayPause.setTag(null);
        ivNext.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (108 == variableId) {
            setVm((LockScreenDialogViewModel) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable LockScreenDialogViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(108);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        LockScreenDialogViewModel vm = mVm;
        MutableLiveData<String> time = vm != null ? vm.getTime() : null;
        MutableLiveData<String> date = vm != null ? vm.getDate() : null;
        MutableLiveData<String> cover = vm != null ? vm.getCover() : null;
        MutableLiveData<String> title = vm != null ? vm.getTitle() : null;
        MutableLiveData<String> publisherName = vm != null ? vm.getPublisherName() : null;
        MutableLiveData<Boolean> preEnabled = vm != null ? vm.getPreEnabled() : null;
        MutableLiveData<Boolean> nextEnabled = vm != null ? vm.getNextEnabled() : null;
        ObservableInt playOrPause = vm != null ? vm.getPlayOrPause() : null;
        updateLiveDataRegistration(0, time);
        updateLiveDataRegistration(1, date);
        updateLiveDataRegistration(2, cover);
        updateLiveDataRegistration(3, title);
        updateLiveDataRegistration(4, publisherName);
        updateLiveDataRegistration(5, preEnabled);
        updateLiveDataRegistration(6, nextEnabled);
        updateRegistration(7, playOrPause);
        tvTime.setText(time != null ? time.getValue() : null);
        tvDate.setText(date != null ? date.getValue() : null);
        tvTitle.setText(title != null ? title.getValue() : null);
        tvChannel.setText(publisherName != null ? publisherName.getValue() : null);
        String coverUrl = cover != null ? cover.getValue() : null;
        if (coverUrl != null && !coverUrl.isEmpty() && !coverUrl.equals(ivCover.getTag(R.id.ivCover))) {
            ivCover.setTag(R.id.ivCover, coverUrl);
            ImageLoadHelper.loadUrl(coverUrl, ivCover);
        }
        ivPre.setEnabled(safeUnbox(preEnabled != null ? preEnabled.getValue() : null));
        ivNext.setEnabled(safeUnbox(nextEnabled != null ? nextEnabled.getValue() : null));
        if (playOrPause != null) {
            ivPlayPause.setImageResource(playOrPause.get());
        }
        if (vm != null) {
            ivPre.setOnClickListener(vm::onPlayPreClick);
            ivPlayPause.setOnClickListener(vm::onPlayPauseClick);
            ivNext.setOnClickListener(vm::onPlayNextClick);
            lockLayout.setOnLockListener(vm);
        }
    }
}
