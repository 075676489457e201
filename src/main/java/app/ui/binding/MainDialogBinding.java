/*
 * Drives a main container screen from a MainViewModel and a FragmentManager, showing or hiding
 * frames and placing fragments into them as the model's LiveData and observable fields change.
 * Setters and change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * then clears the flags, re-registers the observed values in six slots and performs only the
 * updates whose mask overlaps the dirty bits. Bits 1, 2, 4, 8, 16 and 32 belong to the title,
 * network state, tab fragment class, page events, fragment classes and back-enabled values. Bit 64
 * is the view model, 128 the fragment manager and 256 a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import app.ui3.FragmentKt;
import app.ui3.ViewKt;

import com.welsabex.ixvonex.main.MainViewModel;
import com.welsabex.ixvonex.main.bottom_tab.MainBottomTabViewModel;

import free.tube.premium.dzapk.R;

import java.util.List;

import maincontainer.MainContainerFragment;

@SuppressWarnings("unchecked")
public class MainDialogBinding extends MainContainerBinding {
	public static final IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	
	static {
		// The dialog container is the only view found by id, at index 4. The root is index 0 and
		// the other three frames come from indices 1 to 3.
		sViewsWithIds.put(R.id.dialogFragmentContainer, 4);
	}
	
	public final ConstraintLayout rootLayout;
	public long mDirtyFlags;
	
	public MainDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
	}
	
	public MainDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objectArr) {
		// 6 is the number of observed-value slots that onFieldChange dispatches on.
		super(bindingComponent, view, 6, (FrameLayout) objectArr[4], (FrameLayout) objectArr[3], (FrameLayout) objectArr[1], (FrameLayout) objectArr[2]);
		this.mDirtyFlags = -1;
		this.secondFrame.setTag( null);
		this.thirdFrame.setTag( null);
		this.fourthFrame.setTag( null);
		this.rootLayout = (ConstraintLayout) objectArr[0];
		this.rootLayout.setTag( null);
		setRootTag(view);
		invalidateAll();
	}
	
	@Override
	public boolean setVariable(int i, @Nullable Object obj) {
		// Id 108 takes the view model and id 34 the fragment manager; anything else returns false.
		if (108 == i) {
			setMainViewModel((MainViewModel) obj);
		} else if (34 != i) {
			return false;
		} else {
			setFragmentManager((FragmentManager) obj);
		}
		return true;
	}
	
	public final boolean onChangeLiveData(LiveData<Boolean> liveData, int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			// Bit 2 belongs to the network state LiveData, so only the 322 branch, the second
			// frame's visibility, reacts to it.
			this.mDirtyFlags |= 2;
		}
		return true;
	}
	
	public final boolean onChangeObservableValue(androidx.databinding.ObservableField observableClassField, int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 4;
		}
		return true;
	}
	
	public final boolean onChangeObservableClass(androidx.databinding.ObservableField<Class<MainContainerFragment>> observableClassField, int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 8;
		}
		return true;
	}
	
	@Override
	public void executeBindings() {
		int i = 0;
		String str = null;
		List list = null;
		Class cls = null;
		Class cls2 = null;
		long j = 0;
		synchronized (this) {
			// Read and cleared under the lock, so changes arriving during this pass set fresh bits
			// for the next one.
			j = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		MainViewModel mainViewModel = this.viewModel;
		FragmentManager fragmentManager = this.fragmentManager;
		boolean z;
		// Each bit of mDirtyFlags marks an observed value or variable that changed.
		if ((511 & j) == 0) {
			z = false;
		} else {
			LiveData liveData;
			LiveData liveData2;
			boolean z2 = false;
			// 473 is 256|128|64|16|8|1: full invalidation, new fragment manager, new model,
			// fragment classes, page events or title. Setting only the fragment manager (j=128)
			// passes here and in the 452 branch but skips the 322 and 352 visibility branches.
			if ((473 & j) == 0) {
				liveData2 = null;
				liveData = null;
			} else {
				androidx.databinding.ObservableField<Class<MainContainerFragment>> fragmentClass;
				if (mainViewModel != null) {
					liveData = mainViewModel.getTitle();
					fragmentClass = mainViewModel.getPageEvents();
					liveData2 = mainViewModel.getFragmentClasses();
				} else {
					fragmentClass = null;
					liveData2 = null;
					liveData = null;
				}
				// Fixed slots tie later changes to the matching cases in onFieldChange. A null
				// model passes null here, which drops any earlier observer in that slot.
				updateLiveDataRegistration(0, liveData);
				updateRegistration(3, fragmentClass);
				updateLiveDataRegistration(4, liveData2);
				// Each value stays null when the model or its source is missing, and is handed to
				// switchFragment as it is.
				if (liveData != null) {
					str = (String) liveData.getValue();
				}
				if (fragmentClass != null) {
					cls = (Class) fragmentClass.get();
				}
				if (liveData2 != null) {
					list = (List) liveData2.getValue();
				}
			}
			// 322 is 256|64|2, so the network state is read only on invalidation, a new model or
			// its own change.
			if ((322 & j) != 0) {
				LiveData<Boolean> bottomTabVisible;
				if (mainViewModel != null) {
					bottomTabVisible = mainViewModel.getNetworkState();
				} else {
					bottomTabVisible = null;
				}
				updateLiveDataRegistration(1, bottomTabVisible);
				// safeUnbox turns a null Boolean into false, so a missing network state also hides
				// the frame.
				z = ViewDataBinding.safeUnbox(bottomTabVisible != null ? bottomTabVisible.getValue() : null);
			} else {
				z = false;
			}
			// 452 is 256|128|64|4. The tab model is fetched fresh from the view model each time,
			// and its fragment class field is observed in slot 2.
			if ((452 & j) != 0) {
				MainBottomTabViewModel mainBottomTabViewModel;
				if (mainViewModel != null) {
					mainBottomTabViewModel = mainViewModel.getBottomTabViewModel();
				} else {
					mainBottomTabViewModel = null;
				}
				androidx.databinding.ObservableField tabFragmentClass;
				if (mainBottomTabViewModel != null) {
					tabFragmentClass = mainBottomTabViewModel.getFragmentClass();
				} else {
					tabFragmentClass = null;
				}
				updateRegistration(2, tabFragmentClass);
				if (tabFragmentClass != null) {
					cls2 = (Class) tabFragmentClass.get();
				}
			}
			// 352 is 256|64|32, covering invalidation, a new model and the back-enabled LiveData.
			if ((352 & j) != 0) {
				LiveData overlayVisible;
				if (mainViewModel != null) {
					overlayVisible = mainViewModel.getBackEnabled();
				} else {
					overlayVisible = null;
				}
				updateLiveDataRegistration(5, overlayVisible);
				z2 = ViewDataBinding.safeUnbox(overlayVisible != null ? (Boolean) overlayVisible.getValue() : null);
				if ((352 & j) != 0) {
					j |= z2 ? 1024L : 512L;
				}
				// A missing or false value hides the fourth frame.
				i = z2 ? View.VISIBLE : View.GONE;
			}
		}
		if ((322 & j) != 0) {
			ViewKt.setVisible(this.secondFrame, z);
		}
		if ((452 & j) != 0) {
			// cls2 is null when the tab model or its field is missing.
			FragmentKt.replaceFragment(this.secondFrame, fragmentManager, cls2, null, true, false, null, false, 0);
		}
		if ((473 & j) != 0) {
			// Receives the title, the class list and the page-event class together, so a change in
			// any one of them resends all three.
			FragmentKt.switchFragment(this.thirdFrame, fragmentManager, str, list, cls, null);
		}
		if ((352 & j) != 0) {
			this.fourthFrame.setVisibility(i);
		}
	}
	
	public final boolean onChangeObservableItem(androidx.lifecycle.MutableLiveData observableField, int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			// Slot 4 holds the fragment classes LiveData.
			this.mDirtyFlags |= 16;
		}
		return true;
	}
	
	public final boolean onChangeObservableText(androidx.lifecycle.MutableLiveData<String> observableField, int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			// Slot 0 holds the title LiveData.
			this.mDirtyFlags |= 1;
		}
		return true;
	}
	
	public final boolean onChangeObservableVisible(androidx.lifecycle.MutableLiveData<Boolean> observableField, int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			// Slot 5 holds the back-enabled LiveData, whose value drives the fourth frame.
			this.mDirtyFlags |= 32;
		}
		return true;
	}
	
	public void setFragmentManager(@Nullable FragmentManager fragmentManager) {
		this.fragmentManager = fragmentManager;
		synchronized (this) {
			// Bit 128 reruns both fragment calls but neither visibility update, since it lies
			// outside the 322 and 352 masks.
			this.mDirtyFlags |= 128;
		}
		notifyPropertyChanged(34);
		super.requestRebind();
	}
	
	public void setMainViewModel(@Nullable MainViewModel mainViewModel) {
		this.viewModel = mainViewModel;
		synchronized (this) {
			// Bit 64 falls in every mask, so a new model re-registers all observers and refreshes
			// every view.
			this.mDirtyFlags |= 64;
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
			// Assignment drops any other pending bits, but 256 is in every mask, so no update is
			// skipped.
			this.mDirtyFlags = 256;
		}
		requestRebind();
	}
	
	@Override
	public boolean onFieldChange(int i, Object obj, int i2) {
		// The case number is the registration slot used in executeBindings, and each callback sets
		// only that slot's bit.
		switch (i) {
			case 0:
				return onChangeObservableText((androidx.lifecycle.MutableLiveData<String>) obj, i2);
			case 1:
				return onChangeLiveData((LiveData) obj, i2);
			case 2:
				return onChangeObservableValue((androidx.databinding.ObservableField) obj, i2);
			case 3:
				return onChangeObservableClass((androidx.databinding.ObservableField<Class<MainContainerFragment>>) obj, i2);
			case 4:
				return onChangeObservableItem((androidx.lifecycle.MutableLiveData) obj, i2);
			case 5:
				return onChangeObservableVisible((androidx.lifecycle.MutableLiveData<Boolean>) obj, i2);
			default:
				return false;
		}
	}
}
