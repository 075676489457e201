/*
 * Maps the one data-bound layout of this module, fragment_common_dialog, to
 * FragmentCommonDialogBinding. getDataBinder first turns a resource layout id into a small local
 * id through layoutIds, then checks the root view's tag against the expected string, and builds
 * the binding only on an exact match. LayoutIdMap runs the reverse way from tag to resource id,
 * BrIdNames names variable ids 0 to 10, and collectDependencies lists seven other mappers.
 */
package com.ixvonex.page.dialog_business;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import free.tube.premium.dzapk.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dialogbinding.FragmentCommonDialogBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because layoutIds.get returns 0 for unknown keys, which getDataBinder
   * reads as a layout not held here.
   */
  private static final int LAYOUT_FRAGMENTCOMMONDIALOG = 1;

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.fragment_common_dialog, LAYOUT_FRAGMENTCOMMONDIALOG);
  }

  public static class BrIdNames {
    public static final SparseArray<String> brIdToName = new SparseArray<String>(11);

    static {
      brIdToName.put(0, "_all");
      brIdToName.put(1, "emptyContextText");
      brIdToName.put(2, "emptyIconDrawable");
      brIdToName.put(3, "emptyText");
      brIdToName.put(4, "errorText");
      brIdToName.put(5, "retryClick");
      brIdToName.put(6, "retryText");
      brIdToName.put(7, "showEmpty");
      brIdToName.put(8, "showError");
      brIdToName.put(9, "showLoading");
      brIdToName.put(10, "vm");
    }
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutTagToId = new HashMap<String, Integer>(1);

    static {
      layoutTagToId.put("layout/fragment_common_dialog_0", R.layout.fragment_common_dialog);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Zero means layoutId is not fragment_common_dialog, so the whole block is skipped and null is
    // returned.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCOMMONDIALOG: {
          // Only the exact string matches; any other present tag throws IllegalArgumentException
          // that names the received tag, rather than building the binding on a view from another
          // layout.
          if ("layout/fragment_common_dialog_0".equals(tag)) {
            return new FragmentCommonDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; mapped layout or not, this overload ends by
      // returning null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutTagToId.get(tag);
    // Example: "layout/fragment_common_dialog_0" gives R.layout.fragment_common_dialog, while an
    // unlisted tag gives 0 and null was already turned into 0 above.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 10, since SparseArray.get without a default gives null
    // for absent keys.
    String tmpVal = BrIdNames.brIdToName.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
    result.add(new com.ixvonex.util.DataBinderMapperImpl());
    return result;
  }
}
