package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.flexbox.FlexboxBinder;
import app.playeroptions.OptionsTimerEntity;

import com.google.android.flexbox.FlexboxLayout;

import free.tube.premium.dzapk.R;
import free.tube.premium.cydetro.tuber.ptoapp.player.more.MoreOptionsTimerViewModel;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressWarnings("unchecked")
public class MoreOptionsHeaderBinding extends MoreOptionsTimerBaseBinding {
	public static final IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	
	static {
		// The root and the flexbox take slots 0 and 1 without an id entry.
		sViewsWithIds.put(R.id.llTitle, 2);
		sViewsWithIds.put(R.id.ivBack, 3);
		sViewsWithIds.put(R.id.tvTitle, 4);
	}
	
	public long mDirtyFlags;
	public final LinearLayout titleLayout;
	public final FlexboxLayout tagsLayout;
	
	public MoreOptionsHeaderBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
		this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
	}
	
	public MoreOptionsHeaderBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objectArr) {
		// 2 observable slots: 0 for the selected set, 1 for the option list.
		super(dataBindingComponent, view, 2, (ImageView) objectArr[3], (LinearLayout) objectArr[2], (TextView) objectArr[4]);
		this.mDirtyFlags = -1;
		this.titleLayout = (LinearLayout) objectArr[0];
		this.titleLayout.setTag( null);
		this.tagsLayout = (FlexboxLayout) objectArr[1];
		this.tagsLayout.setTag( null);
		setRootTag(view);
		invalidateAll();
	}
	
	@Override
	public boolean setVariable(int i, @Nullable Object obj) {
		if (70 == i) {
			// The owner is only stored. It sets no dirty bit and requests no rebind.
			setOwner((androidx.lifecycle.LifecycleOwner) obj);
		} else if (108 == i) {
			setViewModel((MoreOptionsTimerViewModel) obj);
		} else if (53 == i) {
			setDuration((Integer) obj);
		} else if (13 != i) {
			return false;
		} else {
			setLayoutParamsListener((Function1) obj);
		}
		return true;
	}
	
	public final boolean onChangeTags(androidx.lifecycle.MutableLiveData<List<OptionsTimerEntity>> observableField, int i) {
		// Only property id 0, a whole-value change, marks the list dirty.
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 2;
		}
		return true;
	}
	
	public final boolean onChangeTagSet(androidx.lifecycle.MutableLiveData<Set<OptionsTimerEntity>> observableField, int i) {
		// Only property id 0, a whole-value change, marks the selection dirty.
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 1;
		}
		return true;
	}
	
	public void setLayoutParamsListener(@Nullable Function1<FlexboxLayout.LayoutParams, Unit> function1) {
		this.layoutParamsListener = function1;
		synchronized (this) {
			this.mDirtyFlags |= 32;
		}
		notifyPropertyChanged(13);
		super.requestRebind();
	}
	
	@Override
	public void executeBindings() {
		int i = 0;
		List list = null;
		Set set = null;
		long j = 0;
		synchronized (this) {
			j = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		MoreOptionsTimerViewModel moreOptionsTimerViewModel = this.viewModel;
		Integer num = this.selectedDuration;
		Function1 function1 = this.layoutParamsListener;
		// 123 = 64|32|16|8|2|1, every bit, so any change rebinds the whole tag list.
		if ((123 & j) != 0) {
			LiveData selectedOptions;
			LiveData options;
			if (moreOptionsTimerViewModel != null) {
				selectedOptions = moreOptionsTimerViewModel.getSelectedOptions();
				options = moreOptionsTimerViewModel.getOptions();
			} else {
				selectedOptions = null;
				options = null;
			}
			// Passing null here drops observers on the previous view model's values.
			updateLiveDataRegistration(0, selectedOptions);
			updateLiveDataRegistration(1, options);
			// A null duration unboxes to 0.
			i = ViewDataBinding.safeUnbox(num);
			if (selectedOptions != null) {
				set = (Set) selectedOptions.getValue();
			}
			if (options != null) {
				list = (List) options.getValue();
			} else {
				list = null;
			}
		}
		if ((123 & j) != 0) {
			// list and set are null when the view model or its values are missing.
			FlexboxBinder.bindItems(this.tagsLayout, list, set, moreOptionsTimerViewModel, i, true, function1, null, null);
		}
	}
	
	public void setDuration(@Nullable Integer num) {
		this.selectedDuration = num;
		synchronized (this) {
			this.mDirtyFlags |= 16;
		}
		notifyPropertyChanged(53);
		super.requestRebind();
	}
	
	public void setOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		this.lifecycleOwner = lifecycleOwner;
	}
	
	public void setViewModel(@Nullable MoreOptionsTimerViewModel moreOptionsTimerViewModel) {
		this.viewModel = moreOptionsTimerViewModel;
		synchronized (this) {
			this.mDirtyFlags |= 8;
		}
		notifyPropertyChanged(108);
		super.requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 64 alone still matches mask 123, so the first pass binds the tags.
			this.mDirtyFlags = 64;
		}
		requestRebind();
	}
	
	@Override
	public boolean onFieldChange(int i, Object obj, int i2) {
		switch (i) {
			case 0:
				return onChangeTagSet((androidx.lifecycle.MutableLiveData<Set<OptionsTimerEntity>>) obj, i2);
			case 1:
				return onChangeTags((androidx.lifecycle.MutableLiveData<List<OptionsTimerEntity>>) obj, i2);
			default:
				return false;
		}
	}
}
