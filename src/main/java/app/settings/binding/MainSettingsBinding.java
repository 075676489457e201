/*
 * Binds the main settings screen: an included toolbar binding plus a flexbox container filled from
 * the view model's list LiveData and selected-set LiveData. Setters and LiveData change callbacks
 * set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the bits,
 * re-reads the LiveData and updates the toolbar's view model when needed. It then fills the
 * flexbox through FlexboxBinder and finally runs the toolbar's own pending bindings. The toolbar
 * shares this binding's lifecycle owner and is invalidated along with it.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.flexbox.FlexboxLayout;
import com.ixvonex.module.settings_impl.main.MainSettingsViewModel;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.flexbox.FlexboxBinder;
import ad.scene.LayoutIds;
import settings.main.MainSettingsEntity;
import settings3.BindingVariables;
import binding.LayoutToolBarBinding;

public class MainSettingsBinding extends AbstractMainSettingsBinding {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		// There is one include, inside the root (index 0): the toolbar layout, which sits at index
		// 2 of mapBindings' array.
		sIncludes = new ViewDataBinding.IncludedLayouts(3);
		sIncludes.setIncludes(0, new String[]{"layout_tool_bar"}, new int[]{2}, new int[]{LayoutIds.layoutToolBar});
		sViewsWithIds = null;
	}

	public final FlexboxLayout flexContainer;
	public final LinearLayout rootLayout;
	public final LayoutToolBarBinding toolBarBinding;
	/**
	 * Bits: 0x1 selected-set LiveData, 0x2 list LiveData, 0x8 view model, 0x10 item count, 0x20
	 * layout-params callback, 0x40 full refresh. The constructor's invalidateAll overwrites the -1
	 * start value with 0x40.
	 */
	public long mDirtyFlags = -1L;

	public MainSettingsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	public MainSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Two local field slots: slot 0 observes the selected-set LiveData and slot 1 the list
		// LiveData, the same numbering onFieldChange uses.
		super(bindingComponent, root, 2);
		toolBarBinding = (LayoutToolBarBinding) bindings[2];
		// Registers the toolbar as a child binding of this one.
		setContainedBinding(this.toolBarBinding);
		rootLayout = (LinearLayout) bindings[0];
		rootLayout.setTag(null);
		flexContainer = (FlexboxLayout) bindings[1];
		flexContainer.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// the included toolbar binding follows the same lifecycle
		this.toolBarBinding.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object data) {
		if (BindingVariables.lifecycleOwner == variableId) {
			setBindingLifecycle((androidx.lifecycle.LifecycleOwner) data);
		} else if (BindingVariables.viewModel == variableId) {
			setViewModel((MainSettingsViewModel) data);
		} else if (BindingVariables.itemCount == variableId) {
			setItemCount((Integer) data);
		} else if (BindingVariables.layoutParamsUpdater == variableId) {
			setLayoutParamsCallback((Function1<FlexboxLayout.LayoutParams, Unit>) data);
		} else {
			return false;
		}
		return true;
	}

	public final boolean onChangeItemList(androidx.lifecycle.MutableLiveData<List<MainSettingsEntity>> field, int fieldId) {
		// Only a whole-value change (BindingVariables.all) sets the list bit. Returning true lets
		// the data-binding library request a rebind.
		if (fieldId == BindingVariables.all) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeItemSet(androidx.lifecycle.MutableLiveData<Set<MainSettingsEntity>> field, int fieldId) {
		if (fieldId == BindingVariables.all) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	public void setLayoutParamsCallback(@Nullable Function1<FlexboxLayout.LayoutParams, Unit> layoutParamsCallback) {
		this.layoutParamsUpdater = layoutParamsCallback;
		synchronized (this) {
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(BindingVariables.layoutParamsUpdater);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		final MainSettingsViewModel viewModel = this.viewModel;
		// The item count lives in selectedIndex, the field that setItemCount writes.
		final Integer itemCount = this.selectedIndex;
		final Function1<FlexboxLayout.LayoutParams, Unit> layoutParamsCallback = this.layoutParamsUpdater;

		Set<MainSettingsEntity> setViewModelSelectedSetData = null;
		List<MainSettingsEntity> listViewModelListData = null;
		int itemCountInt = 0;
		@Nullable Set<MainSettingsEntity> setViewModelSelectedSetDataFGetValue = null;
		@Nullable List<MainSettingsEntity> listViewModelListDataFGetValue = null;
		@Nullable LiveData<Set<MainSettingsEntity>> setViewModelSelectedSetDataGetSelectedSetData = null;
		@Nullable LiveData<List<MainSettingsEntity>> listViewModelListDataGetListData = null;

		// 0x7b is every bit except 0x4, so a change to the view model, either LiveData, the count,
		// the callback or a full refresh all re-read the data. Example: only the callback changes
		// (0x20). The flexbox is refilled, but 0x48 & 0x20 is 0, so the toolbar keeps its view
		// model.
		if ((dirtyFlags & 0x7bL) != 0) {
			if (viewModel != null) {
				setViewModelSelectedSetDataGetSelectedSetData = viewModel.getSelectedSetData();
				listViewModelListDataGetListData = viewModel.getListData();
			}
			// Re-registering on each pass moves observation to the current view model's LiveData.
			// A null view model passes null, which drops the old observation in that slot.
			updateLiveDataRegistration(0, setViewModelSelectedSetDataGetSelectedSetData);
			updateLiveDataRegistration(1, listViewModelListDataGetListData);
			// safeUnbox turns a null count into 0.
			itemCountInt = ViewDataBinding.safeUnbox(itemCount);
			if (setViewModelSelectedSetDataGetSelectedSetData != null) {
				setViewModelSelectedSetData = setViewModelSelectedSetDataGetSelectedSetData.getValue();
			}
			if (listViewModelListDataGetListData != null) {
				listViewModelListData = listViewModelListDataGetListData.getValue();
			}
			setViewModelSelectedSetDataFGetValue = setViewModelSelectedSetData;
			listViewModelListDataFGetValue = listViewModelListData;
		}

		if ((dirtyFlags & 0x48L) != 0) {
			this.toolBarBinding.setViewModel(viewModel);
		}
		if ((dirtyFlags & 0x7bL) != 0) {
			// With a null view model or an empty LiveData, FlexboxBinder receives a null list and
			// a null set.
			FlexboxBinder.bindItems(this.flexContainer, listViewModelListDataFGetValue, setViewModelSelectedSetDataFGetValue, viewModel, itemCountInt, false, layoutParamsCallback, null, null);
		}
		// The toolbar's pending bindings run after this binding's, so one pass covers both.
		ViewDataBinding.executeBindingsOn(this.toolBarBinding);
	}

	public void setItemCount(@Nullable Integer itemCount) {
		this.selectedIndex = itemCount;
		synchronized (this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(BindingVariables.itemCount);
		super.requestRebind();
	}

	/**
	 * Only stores the owner. This setter sets no dirty bit and requests no rebind.
	 */
	public void setBindingLifecycle(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		this.lifecycleOwner = lifecycleOwner;
	}

	public void setViewModel(@Nullable MainSettingsViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(BindingVariables.viewModel);
		super.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the toolbar also counts as pending here.
		return toolBarBinding.hasPendingBindings();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// the 0x40 bit makes every binding run again
			mDirtyFlags = 0x40L;
		}
		// The toolbar is invalidated too, so a full refresh redraws both bindings.
		this.toolBarBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slot 0 is the selected set and slot 1 the list, matching the slots executeBindings
		// registers.
		switch (localFieldId) {
			case 0:
				return onChangeItemSet((androidx.lifecycle.MutableLiveData<Set<MainSettingsEntity>>) object, fieldId);
			case 1:
				return onChangeItemList((androidx.lifecycle.MutableLiveData<List<MainSettingsEntity>>) object, fieldId);
		}
		return false;
	}
}
