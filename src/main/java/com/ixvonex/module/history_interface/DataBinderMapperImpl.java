/*
 * Resolves data-binding classes for this module and lists the mappers of the modules it depends
 * on. layoutIds and InnerLayoutIdLookup hold no entries, so both getDataBinder overloads return
 * null and getLayoutId returns 0 for every tag. Binding lookups for real layouts are left to the
 * mappers that collectDependencies returns. convertBrIdToString maps BR ids to the property names
 * held in InnerBrLookup.
 */
package com.ixvonex.module.history_interface;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for an absent key, which is why callers treat only values above 0
   * as a layout of this module.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // Capacity 9 matches the nine mappers added below.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.extractor.host.host_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_business_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_frame.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Views of a layout known here must carry a tag, and the check runs before the switch picks
      // a binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get gives null for an unknown tag, which is turned into 0, the value for no layout.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 23; for example 23 gives "vm" and 24 gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * "_all" at 0 stands for every property, and the remaining names follow in alphabetical order
     * from 1 to 23.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(24);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "emptyContextText");
      sKeys.put(2, "emptyIconDrawable");
      sKeys.put(3, "emptyText");
      sKeys.put(4, "errorText");
      sKeys.put(5, "headFragmentManger");
      sKeys.put(6, "headFragmentPage");
      sKeys.put(7, "item");
      sKeys.put(8, "itemDecoration");
      sKeys.put(9, "itemEvent");
      sKeys.put(10, "itemLayouts");
      sKeys.put(11, "layoutManager");
      sKeys.put(12, "otherBtnRes");
      sKeys.put(13, "position");
      sKeys.put(14, "resContent");
      sKeys.put(15, "resDrawable");
      sKeys.put(16, "resRetry");
      sKeys.put(17, "resTitle");
      sKeys.put(18, "retryClick");
      sKeys.put(19, "retryText");
      sKeys.put(20, "showEmpty");
      sKeys.put(21, "showError");
      sKeys.put(22, "showLoading");
      sKeys.put(23, "vm");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
