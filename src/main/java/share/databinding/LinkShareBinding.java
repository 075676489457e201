package share.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonex.module.share_impl.page.link.LinkShareViewModel;

import java.util.List;

import app.selvotro.RecyclerBindings;
import app.share.config.BR;
import callback.BindingClickListener;
import androidx.lifecycle.MutableLiveData;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the link-share list. It also receives the divider's click through the callback interface.
 */
public class LinkShareBinding extends LinkShareBaseBinding implements BindingClickListener.ClickListener {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View.OnClickListener callback;

  // bits 0-2: observed loading flag, appended items and items; bits 3-6: variables; bit 7: rebind everything
  public long dirtyFlags = -1L;

  public LinkShareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The three slots are container at 0, divider at 1 and recyclerView at 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public LinkShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are three local fields: the loading flag at 0, appended items at 1 and items at 2.
    // These must match the registration indices in executeBindings.
    super(bindingComponent, root, 3);
    this.container = (LinearLayout)bindings[0];
    this.container.setTag(null);
    this.divider = (View)bindings[1];
    this.divider.setTag(null);
    this.recyclerView = (RecyclerView)bindings[2];
    this.recyclerView.setTag(null);
    setRootTag(root);
    // The callback is created once and reused. It is attached to the divider only when the
    // full-rebind bit is set.
    this.callback = new BindingClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 is the rebind-everything bit.
        dirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // An unknown variable id returns false and changes nothing.
    if (BR.viewModel == variableId) {
      setViewModel((LinkShareViewModel) variable);
    }
    else if (BR.indices == variableId) {
      setIndices((int[]) variable);
    }
    else if (BR.layoutManager == variableId) {
      setLayoutManager((RecyclerView.LayoutManager) variable);
    }
    else if (BR.scrollListener == variableId) {
      setScrollListener((RecyclerView.ItemDecoration) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable LinkShareViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  public void setIndices(@Nullable int[] Indices) {
    this.mIndices = Indices;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.indices);
    super.requestRebind();
  }

  public void setLayoutManager(@Nullable RecyclerView.LayoutManager LayoutManager) {
    this.mLayoutManager = LayoutManager;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.layoutManager);
    super.requestRebind();
  }

  public void setScrollListener(@Nullable RecyclerView.ItemDecoration ScrollListener) {
    this.mScrollListener = ScrollListener;
    synchronized(this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.scrollListener);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // The cases follow the updateLiveDataRegistration indices: 0 is the loading flag, 1 the
      // appended items, 2 the items.
      case 2 :
        return onChangeDataList((MutableLiveData) object, fieldId);
      case 0 :
        return onChangeDataFlag((MutableLiveData) object, fieldId);
      case 1 :
        return onChangeDataTitle((MutableLiveData) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeDataList(MutableLiveData DataList, int fieldId) {
    // Only a change to the wrapped value sets the bit. Other field ids return false and cause no
    // rebind.
    if (fieldId == BR.dataValue) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }
  public final boolean onChangeDataFlag(MutableLiveData<Boolean> DataFlag, int fieldId) {
    if (fieldId == BR.dataValue) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }
  public final boolean onChangeDataTitle(MutableLiveData DataTitle, int fieldId) {
    if (fieldId == BR.dataValue) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LinkShareViewModel viewModel = mViewModel;
    int[] indices = mIndices;
    RecyclerView.LayoutManager layoutManager = mLayoutManager;
    RecyclerView.ItemDecoration scrollListener = mScrollListener;
    List viewModelGetItemsDataList = null;
    BaseLoadMoreView viewModelGetPagingHelper;
    boolean dataFlagBoolean;
    List dataListGet;

    // 0xff covers every bit. Any change, even to the scroll listener alone, re-reads all three
    // LiveData values and rebinds the whole list.
    if ((dirtyFlags & 0xffL) != 0) {
            LiveData viewModelGetLoadingMore;
            LiveData viewModelGetAppendedItems;
            LiveData viewModelGetItems;
                if (viewModel != null) {
                    viewModelGetLoadingMore = viewModel.getLoadingMore();
                    viewModelGetAppendedItems = viewModel.getAppendedItems();
                    viewModelGetItems = viewModel.getItems();
                    viewModelGetPagingHelper = viewModel.getPagingHelper();
                } else {
                    viewModelGetLoadingMore = null;
                    viewModelGetAppendedItems = null;
                    viewModelGetItems = null;
                    viewModelGetPagingHelper = null;
                }
            // These indices must match the onFieldChange cases. With no view model, registering
            // null drops the previous observers.
            updateLiveDataRegistration(0, viewModelGetLoadingMore);
            updateLiveDataRegistration(1, viewModelGetAppendedItems);
            updateLiveDataRegistration(2, viewModelGetItems);
            Boolean dataFlagGet = viewModelGetLoadingMore != null ? (Boolean) viewModelGetLoadingMore.getValue() : null;
            dataListGet = viewModelGetAppendedItems != null ? (List) viewModelGetAppendedItems.getValue() : null;
            if (viewModelGetItems != null) {
                viewModelGetItemsDataList = (List) viewModelGetItems.getValue();
            }
            // A missing or null loading value unboxes to false.
            dataFlagBoolean = ViewDataBinding.safeUnbox(dataFlagGet);
    } else {
            // This branch runs only when no bit is set, and then neither block below runs.
            dataListGet = null;
            viewModelGetPagingHelper = null;
            dataFlagBoolean = false;
    }
    if ((dirtyFlags & 0x80L) != 0) {
        // The listener is attached only on a full rebind. Later variable changes leave it as it
        // is.
        this.divider.setOnClickListener(this.callback);
    }
    if ((dirtyFlags & 0xffL) != 0) {
        // The view model fills three argument positions. With no view model, the lists and paging
        // helper are null and loading is false.
        RecyclerBindings.bindRecyclerView(this.recyclerView, viewModelGetItemsDataList, dataListGet, dataFlagBoolean, indices, viewModel, viewModel, viewModelGetPagingHelper, viewModel, scrollListener, null, null, layoutManager);
    }
  }
  // callbacks implementations
  @Override
  public final void onClick(int type, View view) {
    // The view model is read at click time. A click with no view model set does nothing.
    LinkShareViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.markActionDone();
    }
  }
}
