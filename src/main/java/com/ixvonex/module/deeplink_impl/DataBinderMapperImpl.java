/*
 * Maps this module's single layout, keyed by DeeplinkResources.activityDeeplink, to its
 * ActivityDeeplinkBinding. getDataBinder first turns the layout id into local index 1 through
 * layoutIdByBrId. It then checks the view's tag against the expected string before building the
 * binding. getLayoutId does the reverse lookup from that tag string back to the layout id.
 * BrIdNames holds the eleven property names under ids 0 to 10, and collectDependencies returns six
 * other mappers.
 */
package com.ixvonex.module.deeplink_impl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import deeplinkbinding.ActivityDeeplinkBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Layout resource id -> internal layout index
  public static final SparseIntArray layoutIdByBrId = new SparseIntArray(1);

  static {
    // Index 1 is what the switch in getDataBinder dispatches on; indexes start above 0 because get
    // returns 0 for a missing key.
    layoutIdByBrId.put(deeplinkres.DeeplinkResources.activityDeeplink, 1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int internalId) {
    // Any unregistered id yields 0, skips the block below and ends in the null return.
    int localizedLayoutId = layoutIdByBrId.get(internalId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout with an untagged view fails loudly here rather than quietly returning
      // null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the exact tag ending in _0 builds the binding; a tag such as
          // "layout/activity_deeplink_1", or any non-String tag, falls through to the exception.
          if ("layout/activity_deeplink_0".equals(tag)) {
            return new ActivityDeeplinkBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deeplink is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int internalId) {
    if(view == null || view.length == 0) {
      return null;
    }
    // Even for the registered layout, no binding is built from an array of views; after the first
    // view's tag is checked, the method returns null.
    if (layoutIdByBrId.get(internalId) > 0) {
      if (view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, which callers can tell apart from the one real layout id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIdByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Ids 0 to 10 have names; any other id returns null.
    String tmpVal = BrIdNames.brIdNames.get(id);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below; each call creates new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.deeplink_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
    return result;
  }

  public static class BrIdNames {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(11);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "emptyContextText");
      brIdNames.put(2, "emptyIconDrawable");
      brIdNames.put(3, "emptyText");
      brIdNames.put(4, "errorText");
      brIdNames.put(5, "retryClick");
      brIdNames.put(6, "retryText");
      brIdNames.put(7, "showEmpty");
      brIdNames.put(8, "showError");
      brIdNames.put(9, "showLoading");
      brIdNames.put(10, "vm");
    }
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(1);

    static {
      // This key is the same tag getDataBinder accepts, so
      // getLayoutId("layout/activity_deeplink_0") returns DeeplinkResources.activityDeeplink, and
      // every other tag returns 0.
      layoutIdByTag.put("layout/activity_deeplink_0", deeplinkres.DeeplinkResources.activityDeeplink);
    }
  }
}
